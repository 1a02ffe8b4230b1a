// Bridge: the type compiled code gives Compose's Composer.Empty (app.runtime.ComposerConstants).
package app.runtime;

public interface CompositionKey {
}
