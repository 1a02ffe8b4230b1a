/*
 * Carries a suspended Alignments.loadRoute call as a Kotlin coroutine continuation: the public
 * fields hold values kept across suspension, and resuming runs invokeSuspend, which re-enters
 * loadRoute with this object.
 */
package app.transit2;

import routing.Alignments;

import app.timetable.model.RouteInfo;
import app.timetable.model.TransportType;

import loader.StopLoader;

import android.content.Context;

import org.json.JSONArray;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state saved between the steps of Alignments.loadRoute.
public final class RouteLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Context context;
   public StopLoader stopLoader;
   public RouteInfo routeInfo;
   public Object pending;
   public Object element;
   public String key;
   public String text;
   public Object item;
   public Object entry;
   public Object value;
   public TransportType transportType;
   public JSONArray array;
   public int index;
   public int count;
   public int length;
   public int offset;

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resume value, sets only the sign bit of label so its low bits survive, and
      // passes nulls for loadRoute's other parameters, leaving this object as its only input.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Alignments.loadRoute(null, null, null, null, null, this);
   }

   public RouteLoadContinuation(Continuation completion) {
      super(completion);
   }
}
