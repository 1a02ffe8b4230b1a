/*
 * Holds one a_2 wrapping LoginScreenContent, created once when the class loads.
 */
package app.login;

import e0.a_2;

public abstract class LoginComposableSingletons {
    public static final a_2 loginScreenLambda;
    static {
        LoginScreenContent content = LoginScreenContent.instance;
        loginScreenLambda = new a_2(976770061, content, false);
    }
}
