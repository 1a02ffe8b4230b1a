/*
 * Suspends a coroutine until a FirebaseAuth object reports its auth state, and returns at once
 * when its f field is null. The static block builds a lazily held value once, when the class
 * loads.
 */
package app.auth;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.LazyKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import com.google.firebase.auth.FirebaseAuth;
import g5.AuthRunnable;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Lazy;
import app.actions.ServiceProvider;
import app.values.ValueHolder;

public abstract class AuthSuspendUtils {
   public static final Lazy dispatcherHolder;

   public static final Object awaitAuthState(FirebaseAuth auth, Continuation<? super Unit> continuation) {
      // The continuation is wrapped in a cancellable one with mode 1, so the wait can be cancelled
      // while it is suspended.
      CancellableContinuationImpl completion = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
      completion.initCancellability();
      // With f null there is nothing to wait for: the continuation is resumed before getResult, so
      // the call returns Unit without suspending.
      if (auth.f == null) {
         completion.resumeWith(Unit.INSTANCE);
      } else {
         AuthCompletionHolder holder = new AuthCompletionHolder(completion);
         // The listener is added straight into auth.d, and an AuthRunnable is then run on auth.t,
         // so the registration and the first notification happen in that order.
         auth.d.add(holder);
         AuthRunnable runnable = new AuthRunnable(25, auth, holder, false);
         auth.t.execute(runnable);
         // On cancellation the listener is removed, so a cancelled wait leaves no listener behind
         // on auth.
         completion.invokeOnCancellation(cause -> { auth.removeAuthStateListener(holder); return Unit.INSTANCE; });
      }

      Object result = completion.getResult();
      // COROUTINE_SUSPENDED goes back to the caller unchanged. Any other result means it is
      // already complete and maps to Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   static {
      dispatcherHolder = new ValueHolder(false, new ServiceProvider(23)).value;
   }
}
