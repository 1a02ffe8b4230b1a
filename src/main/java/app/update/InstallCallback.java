/*
 * Binder callback object for an app-update service request. It keeps the requesting
 * AppUpdateService (in two fields), a logger tagged "OnRequestInstallCallback" and the
 * TaskCompletionSource handed in by the caller, which UpdateInfoTask creates and passes along with
 * each requestUpdateInfo call.
 */
package app.update;

import app.internal.BinderStub;
import app.logging.Logger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallCallback extends BinderStub {
    public final AppUpdateService manager;
    public final AppUpdateService ownerManager;
    public final Logger logger;
    public final TaskCompletionSource completion;

    public InstallCallback(AppUpdateService service, TaskCompletionSource taskCompletionSource, String name) {
        super(0);
        this.manager = service;
        Logger callbackLogger = new Logger("OnRequestInstallCallback", 2);
        this.ownerManager = service;
        // Binds this object to the update-service callback interface descriptor, so it is
        // identified as that protocol's implementation.
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.logger = callbackLogger;
        this.completion = taskCompletionSource;
    }
}
