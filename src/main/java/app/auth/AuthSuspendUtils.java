package app.auth;

import Q7.Unit;

import H4.CoroutineUtils;
import J4.Alignments;
import V7.CoroutineSingletons;
import app.actions.ServiceProvider;
import com.google.firebase.auth.FirebaseAuth;
import g5.AuthRunnable;
import O3.RemoveListener;
import p8.CancellableContinuationImpl;
import z4.Lazy;

public abstract class AuthSuspendUtils {
   public static final Lazy dispatcherHolder;

   /**
    * Suspends until auth state changes. It returns right away when auth.f is null.
    */
   public static final Object awaitAuthState(FirebaseAuth auth, AuthStepThreeContinuation continuation) {
      CancellableContinuationImpl completion = new CancellableContinuationImpl(1, CoroutineUtils.intercepted(continuation));
      completion.initCancellability();
      if (auth.f == null) {
         completion.resumeWith(Unit.INSTANCE);
      } else {
         // Registers the holder and schedules the listener. On cancellation the holder is removed
         // again so the listener does not leak.
         AuthCompletionHolder holder = new AuthCompletionHolder(completion);
         auth.d.add(holder);
         AuthRunnable runnable = new AuthRunnable(25, auth, holder, false);
         auth.t.execute(runnable);
         completion.invokeOnCancellation(new RemoveListener(1, auth, holder));
      }

      Object result = completion.getResult();
      // Passes the suspended marker through so the caller also suspends; otherwise it returns
      // Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   static {
      dispatcherHolder = Alignments.lazy(new ServiceProvider(23));
   }
}
