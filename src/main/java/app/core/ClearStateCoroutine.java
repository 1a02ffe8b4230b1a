/*
 * Coroutine body that moves a y_2 view model's x_2 holder to a fixed index. create builds a fresh
 * copy for each run, and invoke runs it at once with unit as input. invokeSuspend calls
 * viewModel.k.f() only when the holder is not already at that index with a zero second value. It
 * then calls a(index, 0) on the holder, clears its e field, and calls k() on the view model's F_2
 * when one is set.
 */
package app.core;

import B.x_2;

import C.y_2;

import G0.F_2;

import Q7.w_2;

import U7.d_2;

import W7.i;

import d8.e_2;

import x.f0_2;

/**
 * Has arity 2 (super(2, ...)) so invoke receives the scope and the continuation.
 */
public final class ClearStateCoroutine extends i implements e_2 {
    public final y_2 viewModel;
    public final int index;

    public ClearStateCoroutine(y_2 viewModel, int index, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final d_2 create(Object o, d_2 completion) {
        int index = this.index;
        return new ClearStateCoroutine(viewModel, index, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call works on a new instance, so runs never share state beyond the captured
        // viewModel and index.
        ClearStateCoroutine clearStateCoroutine = (ClearStateCoroutine) create((f0_2) o, (d_2) o1);
        w_2 unit = w_2.a;
        clearStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        o6.d_2.W(o);
        y_2 viewModel = this.viewModel;
        x_2 animation = viewModel.b;
        int current = animation.b.g();
        int index = this.index;
        // Example: b.g() returns 3, index is 3 and c.g() returns 0, so f() is skipped. If b.g()
        // returns 2, f() runs.
        if (current != index || animation.c.g() != 0) {
            viewModel.k.f();
        }
        animation.a(index, 0);
        animation.e = null;
        F_2 modifierHost = viewModel.h;
        // h may be null, and then the k() call is skipped.
        if (modifierHost != null) {
            modifierHost.k();
        }
        return w_2.a;
    }
}
