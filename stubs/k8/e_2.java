// Bridge: Kotlin's KFunction (a bound function reference's type) under a minified name; compiled
// code casts app.actions.ReceiverDispatcher to it.
package k8;

public interface e_2 {
}
