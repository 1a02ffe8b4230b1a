/*
 * Resolves, once at class initialization, the composition local that supplies a lifecycle provider
 * by reflectively calling a static getter on a platform class. Every Throwable from loading,
 * lookup or invocation is caught, so initialization itself cannot fail this way; in that case the
 * field gets a static local holding MissingLifecycleOwner.INSTANCE.
 */
package app.lifecycle;

import base.Failure;
import base.SkipMarker;

import lifecyclecore.LifecycleProvider;

import runtime.LocalValue;
import runtime.StaticLocal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LocalLifecycleOwnerHolder {
    public static final LocalValue localLifecycleOwner;

    static {
        // Reuses the platform's local when it is available and not marked, else falls back to a default
        Object found;
        try {
            Method declaredMethod = LifecycleProvider.class.getClassLoader()
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = declaredMethod.getAnnotations();
            boolean marked = false;
            for (Annotation annotation : annotations) {
                // A SkipMarker annotation on the getter makes it count as unavailable, and it is
                // then never invoked.
                if (annotation instanceof SkipMarker) {
                    marked = true;
                    break;
                }
            }
            if (marked) {
                found = null;
            } else {
                Object value = declaredMethod.invoke(null);
                found = value instanceof LocalValue ? (LocalValue) value : null;
            }
        } catch (Throwable e) {
            found = new Failure(e);
        }

        // A caught exception, a marked getter and a result that is not a LocalValue all arrive
        // here as null and take the fallback.
        LocalValue local = (LocalValue) (!(found instanceof Failure) ? found : null);
        if (local == null) {
            local = new StaticLocal(MissingLifecycleOwner.INSTANCE);
        }

        localLifecycleOwner = local;
    }
}
