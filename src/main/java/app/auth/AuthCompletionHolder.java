package app.auth;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Wraps a pending continuation so it can be registered on auth and removed again.
 */
public final class AuthCompletionHolder implements FirebaseAuth.AuthStateListener {
   public final CancellableContinuationImpl completion;

   public AuthCompletionHolder(CancellableContinuationImpl completion) {
      this.completion = completion;
   }

   /** The first auth-state call resumes the waiting caller; the holder leaves auth then. */
   @Override
   public void onAuthStateChanged(FirebaseAuth auth) {
      auth.removeAuthStateListener(this);
      completion.resumeWith(Unit.INSTANCE);
   }
}
