/*
 * Singleton LoginState used as the initial state and reset before each login.
 */
package app.login;

public final class IdleState implements LoginState {
    public static final IdleState instance = new IdleState();
}
