/*
 * Coroutine exception handler for the login view model. LoginViewModel uses mode 1 for the startup
 * login status check and mode 0 for each login attempt. Both modes put an ErrorState into the
 * controller state, with its retry bound to LoginController.onRetryClicked, and send the throwable
 * to CrashLogger.
 */
package app.login;

import app.actions.BoundAction;

import app.logging.CrashLogger;

import U7.a_2;

import p8.y_2;
import p8.z_2;

public final class LoginErrorHandler extends a_2 implements z_2 {
    public final int mode;
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel viewModel, int mode) {
        // Registers under the y_2.b key, so the coroutine machinery can find this as the job's
        // handler.
        super(y_2.b);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // Mode 0 handles a failed login, any other mode a failed login status check.
    @Override
    public final void h(Throwable e) {
        switch (this.mode) {
            case 0: {
                LoginViewModel viewModel = this.viewModel;
                LoginController controller = viewModel.loginController;
                ErrorState errorState = new ErrorState(null, new BoundAction(0, viewModel.loginController, LoginController.class, "onRetryClicked", "onRetryClicked()V", 0, 7));
                // Setting the ErrorState replaces whatever state was shown, including IdleState
                // set by login.
                controller.state.setValue(errorState);
                CrashLogger.instance.logError("Failed to login!", e);
                return;
            }
            // Any mode other than 0 takes this branch. The two branches differ only in the last
            // BoundAction argument and the log message.
            default: {
                LoginViewModel viewModel = this.viewModel;
                ErrorState errorState = new ErrorState(null, new BoundAction(0, viewModel.loginController, LoginController.class, "onRetryClicked", "onRetryClicked()V", 0, 5));
                viewModel.loginController.state.setValue(errorState);
                CrashLogger.instance.logError("Failed to check login status!", e);
                return;
            }
        }
    }
}
