/*
 * A continuation for the owner's stepOne. On resume it stores the result, sets the top bit of
 * suspendState and calls stepOne again with itself. The other public fields are slots that stepOne
 * reads and writes.
 */
package app.auth;

import W7.ContinuationImpl;
import y8.MutexImpl;

public final class AuthStepOneContinuation extends ContinuationImpl {
   public final CityResolverHolder owner;
   public Object pendingValue;
   public MutexImpl pendingMutex;
   public int suspendState;
   public Object suspendResult;

   public AuthStepOneContinuation(CityResolverHolder owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of suspendState stay
      // as they were when stepOne receives this object.
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.stepOne(this);
   }
}
