package app.auth;

import p8.CancellableContinuationImpl;

/**
 * Wraps a pending continuation so it can be registered on auth and removed again.
 */
public final class AuthCompletionHolder {
   public final CancellableContinuationImpl completion;

   public AuthCompletionHolder(CancellableContinuationImpl completion) {
      this.completion = completion;
   }
}
