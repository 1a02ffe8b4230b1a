/*
 * A singleton context element, filed under ScaleElementKey, whose scale always reads zero. Lookup
 * by key, key removal and combination with another context are delegated to shared helper methods
 * rather than written here.
 */
package app.scroll;

import contextops.ContextPlus;

import contexts.ElementDefaults;

import coroutines.TaskContext;
import coroutines.TaskContextElement;
import coroutines.TaskContextKey;

import functions.TwoArgFunction;

import motion.ScaleContextElement;
import motion.ScaleElementKey;

/**
 * A context element whose scale is always zero.
 */
public final class EmptyContextElement implements ScaleContextElement {

    public static final EmptyContextElement Instance = new EmptyContextElement();

    @Override
    public final TaskContextKey getKey() {
        return ScaleElementKey.INSTANCE;
    }

    @Override
    public final float getScale() {
        return 0.0F;
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        // As a single element, folding applies the operation exactly once, to the initial value
        // and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final TaskContextElement get(TaskContextKey key) {
        return ElementDefaults.getElement(this, key);
    }

    @Override
    public final TaskContext minusKey(TaskContextKey key) {
        return ElementDefaults.minusElementKey(this, key);
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        return ContextPlus.plusContext(this, context);
    }
}
