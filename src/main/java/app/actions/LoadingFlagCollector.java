/*
 * Suspend step that takes each Boolean loading flag and writes its negation into the view model's
 * contentReady.
 */
package app.actions;

public final class LoadingFlagCollector
  extends W7.i
  implements d8.e_2
{
  public boolean loading;
  public final MainViewModel viewModel;
  
  public LoadingFlagCollector(MainViewModel viewModel, U7.d_2 completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
  }
  
  @Override
  public final U7.d_2 create(Object value, U7.d_2 completion)
  {
    // Each value gets a fresh instance carrying that flag, so the template built in MainViewModel
    // keeps no per-value state.
    LoadingFlagCollector collector = new LoadingFlagCollector(this.viewModel, completion);
    collector.loading = (Boolean)value;
    return collector;
  }
  
  @Override
  public final Object invoke(Object value, Object completion)
  {
    Boolean loading = (Boolean)value;
    loading.booleanValue();
    return ((LoadingFlagCollector)create(loading, (U7.d_2)completion)).invokeSuspend(Q7.w_2.a);
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    o6.d_2.W(result);
    boolean loading = this.loading;
    // For example, loading true sets contentReady to false, and loading false sets it to true.
    this.viewModel.screenState.contentReady.setValue(!loading);
    return Q7.w_2.a;
  }
}
