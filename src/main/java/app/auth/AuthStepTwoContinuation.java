/*
 * A continuation for the owner's stepTwo. invokeSuspend keeps the resumed value, flags
 * suspendState with its highest bit and hands itself back to stepTwo. pendingValue and
 * pendingMutex are public fields for that step.
 */
package app.auth;

import W7.ContinuationImpl;
import y8.MutexImpl;

public final class AuthStepTwoContinuation extends ContinuationImpl {
   public final CityResolverHolder owner;
   public Object pendingValue;
   public MutexImpl pendingMutex;
   public int suspendState;
   public Object suspendResult;

   public AuthStepTwoContinuation(CityResolverHolder owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      // Setting Integer.MIN_VALUE changes the sign bit alone and leaves the lower bits intact for
      // stepTwo.
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.stepTwo(this);
   }
}
