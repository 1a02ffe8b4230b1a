/*
 * Adapts a lifecycle handle to the LifecycleProvider interface by storing it and returning that
 * same handle from getLifecycle.
 */
package app.lifecycle;

import lifecyclecore.LifecycleHandle;
import lifecyclecore.LifecycleProvider;

public final class LifecycleOwnerWrapper implements LifecycleProvider {
    public final LifecycleHandle lifecycle;

    public LifecycleOwnerWrapper(LifecycleHandle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final LifecycleHandle getLifecycle() {
        return this.lifecycle;
    }
}
