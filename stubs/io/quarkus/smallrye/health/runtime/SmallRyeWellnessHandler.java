// Stands in for the Quarkus 2.7 runtime class of the same name.
package io.quarkus.smallrye.health.runtime;

public class SmallRyeWellnessHandler extends SmallRyeHealthHandlerBase {
}
