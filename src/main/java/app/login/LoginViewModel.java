/*
 * View model that owns the login flow. The constructor gets the AuthRepository from a lazy
 * provider and starts a login status check under an error handler in mode 1. login cancels any
 * earlier attempt, resets the state to IdleState, and launches a new LoginCoroutine whose job it
 * keeps.
 */
package app.login;

import app.di.RepositoryProvider;

import app.actions.BoundAction;

import app.auth.AuthRepository;

import app.util.LazyValue;

import L1.H_2;
import L1.N;

import p8.C_2;
import p8.r0_2;
import p8.y0_2;

public final class LoginViewModel extends N {
    public y0_2 loginJob;
    public final AuthRepository authRepository;
    public final LoginController loginController;

    public LoginViewModel() {
        super();
        // Reading the lazy value here creates the repository if nothing has created it yet.
        AuthRepository value = (AuthRepository) ((LazyValue) RepositoryProvider.instance.delegate).getValue();
        this.authRepository = value;
        // The controller's retry action calls login on this view model.
        this.loginController = new LoginController(new BoundAction(0, this, LoginViewModel.class, "login", "login()V", 0, 6));
        C_2.B(H_2.i(this), new LoginErrorHandler(this, 1), 0, new CheckLoginStatusCoroutine(this, null), 2);
    }

    public static final void login(LoginViewModel loginViewModel) {
        r0_2 job = loginViewModel.loginJob;
        if (job != null) {
            // Cancelling the earlier job first means only the newest attempt can update the state.
            job.cancel(null);
        }
        IdleState idleState = IdleState.instance;
        loginViewModel.loginController.state.setValue(idleState);
        // The job is saved so that the next login call can cancel it.
        loginViewModel.loginJob = C_2.B(H_2.i(loginViewModel), new LoginErrorHandler(loginViewModel, 0), 0, new LoginCoroutine(loginViewModel, null), 2);
    }
}
