package M3;

/**
 * The Routes tab's navigation (its Find opens the optimal routes) as the home screen's scaffold
 * body and tab graph type it (app/actions MainScreenContent, MainTabsContent): a minified name
 * that no file holds; app.routes.NavLambda is one.
 */
public interface c_2 extends d8.a_2 {
}
