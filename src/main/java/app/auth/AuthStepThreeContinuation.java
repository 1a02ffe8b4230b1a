/*
 * A continuation for the owner's stepThree. Each resume saves the incoming result in
 * suspendResult, marks suspendState's sign bit and re-enters stepThree with this object. The step
 * then reads pendingValue and pendingMutex from it.
 */
package app.auth;

import U7.Continuation;
import W7.ContinuationImpl;
import y8.Mutex;

public final class AuthStepThreeContinuation extends ContinuationImpl {
   public final CityResolverHolder owner;
   public Object pendingValue;
   public Mutex pendingMutex;
   public int suspendState;
   public Object suspendResult;

   public AuthStepThreeContinuation(CityResolverHolder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      // Only the sign bit is added, so the remaining bits of suspendState are kept for stepThree.
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.stepThree(this);
   }
}
