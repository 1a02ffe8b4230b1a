/*
 * Copies each Boolean it receives into the view model's isLoading field. invoke builds a fresh
 * instance through create, which stores the value in loading, and then runs invokeSuspend on that
 * copy. The instance that receives invoke keeps its own loading unchanged.
 */
package app.arrivals2;

import U7.d_2;

import Q7.w_2;

public final class LoadingFlowCollector extends W7.i implements d8.e_2 {
    public boolean loading;
    public final TransitRouteViewModel viewModel;

    public LoadingFlowCollector(TransitRouteViewModel viewModel, d_2 $completion) {
        // super gets 2, matching the two arguments invoke takes.
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public d_2 create(Object $isLoading, d_2 $completion) {
        LoadingFlowCollector collector = new LoadingFlowCollector(viewModel, $completion);

        boolean value = ((Boolean) $isLoading).booleanValue();
        collector.loading = value;

        return collector;
    }

    @Override
    public Object invoke(Object $isLoading, Object obj) {
        boolean value = ((Boolean) $isLoading).booleanValue();
        return ((LoadingFlowCollector) create(
                Boolean.valueOf(value),
                (d_2) obj
        )).invokeSuspend(
                w_2.a
        );
    }

    @Override
    public Object invokeSuspend(Object $result) {
        o6.d_2.W($result);

        // The step finishes without suspending and returns w_2.a.
        boolean isLoading = loading;
        viewModel.isLoading = isLoading;
        return w_2.a;
    }
}
