// Bridge: Kotlin's MutablePropertyReference0Impl under a minified name: a bound property
// reference (receiver's property, by its getter's JVM signature); get and set call the receiver's
// getter and setter.
package H0;

import java.lang.reflect.Method;

public final class q_2 implements k8.f_2 {
    private final Object receiver;
    private final String name;
    private final Method getter;

    public q_2(int flags, int arity, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.name = name;
        try {
            this.getter = owner.getMethod(signature.substring(0, signature.indexOf('(')));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(signature, e);
        }
    }

    @Override
    public Object get() {
        try {
            return getter.invoke(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void set(Object value) {
        // The setter is "set" plus the name with its first letter capitalised, so a property named
        // isX gives setIsX, while Kotlin names that setter setX.
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            receiver.getClass().getMethod(setter, getter.getReturnType()).invoke(receiver, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).receiver == receiver && ((q_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(receiver) * 31 + name.hashCode();
    }
}
