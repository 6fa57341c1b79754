// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.BasicRoute.
package io.quarkus.vertx.http.runtime;

import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;

import java.util.function.Function;

public class BasicRoute implements Function<Router, Route> {

    private String path;
    private Integer order;

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public Route apply(Router router) {
        Route route = router.route(path);
        if (order != null) {
            route.order(order);
        }
        return route;
    }

}
