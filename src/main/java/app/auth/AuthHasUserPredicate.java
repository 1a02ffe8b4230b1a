/*
 * A suspend lambda of two arguments that reports whether the owner's auth object has a non-null f
 * field. Calling invoke first builds a fresh copy through create, which keeps the scope argument
 * in scopeValue, and then runs the body on that copy.
 */
package app.auth;

import Q7.Unit;
import U7.Continuation;
import W7.SuspendLambda;
import d8.Function2;
import o6.ResultKt;
import p8.CoroutineScope;

public final class AuthHasUserPredicate extends SuspendLambda implements Function2 {
   public final CityResolverHolder owner;
   public Object scopeValue;

   public AuthHasUserPredicate(CityResolverHolder owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AuthHasUserPredicate predicate = new AuthHasUserPredicate(this.owner, completion);
      predicate.scopeValue = value;
      return predicate;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AuthHasUserPredicate)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown here, so the check runs only after a normal resume.
      ResultKt.throwOnFailure(result);
      boolean hasUser;
      // Yields true exactly when f is non-null; the boolean is boxed on return.
      if (this.owner.auth.f != null) {
         hasUser = true;
      } else {
         hasUser = false;
      }

      return hasUser;
   }
}
