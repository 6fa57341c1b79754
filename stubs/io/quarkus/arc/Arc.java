// Stands in for the Quarkus 2.7 runtime class io.quarkus.arc.Arc: the door to the one bean container.
package io.quarkus.arc;

public final class Arc {

    private static volatile ArcContainer container;

    public static ArcContainer initialize() {
        return container = new ArcContainer();
    }

    public static void shutdown() {
        container.shutdown();
    }

    public static ArcContainer container() {
        return container;
    }

}
