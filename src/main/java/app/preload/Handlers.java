/*
 * Exposes one shared DispatchHandler of kind 1 as an interface constant.
 */
package app.preload;

public interface Handlers {
    DispatchHandler handler = new DispatchHandler(1);
}
