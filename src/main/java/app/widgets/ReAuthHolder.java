package app.widgets;

import app.auth.AuthSuspendUtils;
import app.auth.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ReAuthHolder {
    /**
     * Binds reAuthenticate on AuthRepository to the lazily created dispatcher, forcing that
     * lazy value when this holder is constructed.
     */
    public final Function1<Continuation<? super Unit>, Object> reAuthenticateFunction = ((AuthRepository) AuthSuspendUtils.dispatcherHolder.getValue())::reAuthenticate;
}
