package app.widgets;

import app.auth.AuthSuspendUtils;
import app.auth.CityResolverHolder;

import app.actions.ReceiverDispatcher;

import app.util.LazyValue;

public final class ReAuthHolder {
    /**
     * Binds reAuthenticate on CityResolverHolder to the lazily created dispatcher, forcing that
     * lazy value when this holder is constructed.
     */
    public final ReceiverDispatcher reAuthenticateFunction = new ReceiverDispatcher(1, ((LazyValue) AuthSuspendUtils.dispatcherHolder.delegate).getValue(), CityResolverHolder.class, "reAuthenticate", "reAuthenticate(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
}
