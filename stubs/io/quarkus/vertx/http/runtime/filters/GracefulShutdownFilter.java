// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter:
// counts running requests; once shutdown begins it refuses new ones and waits until none runs.
package io.quarkus.vertx.http.runtime.filters;

import io.quarkus.runtime.shutdown.ShutdownListener;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

public class GracefulShutdownFilter implements ShutdownListener, Handler<RoutingContext> {

    private int running;
    private boolean stopping;
    private ShutdownNotification notification;

    @Override
    public void handle(RoutingContext context) {
        synchronized (this) {
            if (stopping) {
                context.response().setStatusCode(503).putHeader("Connection", "close").end();
                return;
            }
            running++;
        }
        context.addBodyEndHandler(ended -> ended());
        context.next();
    }

    @Override
    public synchronized void preShutdown(ShutdownNotification notification) {
        stopping = true;
        notification.done();
    }

    // Done once the running requests have ended; quarkus.shutdown.timeout bounds the wait.
    @Override
    public synchronized void shutdown(ShutdownNotification notification) {
        this.notification = notification;
        if (running == 0) {
            notification.done();
        }
    }

    private synchronized void ended() {
        if (--running == 0 && notification != null) {
            notification.done();
        }
    }

}
