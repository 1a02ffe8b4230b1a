// Bridge: Kotlin's Function0 under an invented name (app.providers.ValueProvider): the type the home
// destination's body (app/transit4/HomeScreenContent.java) keeps the nav graph's navigations under;
// app.routes.NavLambda is one.
package app.providers;

public interface ValueProvider extends d8.a_2 {
}
