/*
 * Holds two effect bodies over one RouteUiState. Kind 0 runs timetableSource and returns a
 * CallbackHolder tied to the receiver and the state. Any other kind emits list items for the
 * current value of routeTitle through the receiver's o method.
 */
package app.arrivals2;

import app.transit.CallbackHolder;

import app.layout.TaskRunnable;

import app.dispatch2.DispatchFunction2;

import Q7.w_2;

import java.util.List;

public final class RouteStateLambda implements d8.c_2 {
  public final int kind;
  public final RouteUiState $viewModel;

  public RouteStateLambda(RouteUiState $viewModel, int kind) {
    this.kind = kind;
    this.$viewModel = $viewModel;
  }

  @Override
  public Object invoke(Object $this$LaunchedEffect) {
    switch (kind) {
      case 0: {
        M1.e_2 LaunchedEffect$iv = (M1.e_2) $this$LaunchedEffect;
        RouteUiState state = this.$viewModel;
        state.timetableSource.invoke();
        return new CallbackHolder(LaunchedEffect$iv, state, 1);
      }
      default: {
        B.i i = (B.i) $this$LaunchedEffect;
        RouteUiState state = this.$viewModel;
        // The value is read once, so the emitted items come from that snapshot. RouteUiState
        // starts it as v_2.b_3.
        List stateFlow = (List) state.routeTitle.getValue();
        DispatchFunction2 stopItems = new DispatchFunction2(4);
        int size = stateFlow.size();
        TaskRunnable selectedStopId = new TaskRunnable(23, stopItems, stateFlow);
        IndexedLambda item$iv = new IndexedLambda(stateFlow, 0);
        ListItemContent content = new ListItemContent(stateFlow, state, 0);
        e0.a_2 schedulePins = new e0.a_2(-1091073711, content, true);
        // The item count is passed together with a TaskRunnable over DispatchFunction2(4) and the
        // list, an IndexedLambda, and the ListItemContent wrapped in an e0.a_2 with key
        // -1091073711.
        i.o(size, selectedStopId, item$iv, schedulePins);
        return w_2.a;
      }
    }
  }
}
