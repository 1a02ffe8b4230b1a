/*
 * Remote task that runs in one of two modes chosen by its constructor. Mode 0 calls
 * requestUpdateInfo on the AppUpdateService's bound connection for its package, with a new
 * InstallCallback, and fails the result source if the remote call throws. Mode 1 runs on the
 * ServiceConnectionManager: under its lock it records the result source as pending, attaches a
 * cleanup listener, counts the connection and submits the wrapped mode-0 task. The owner and
 * argument fields change type with the mode.
 */
package app.update;

import app.internal.RemoteTask;
import app.internal.ServiceConnectionManager;
import app.internal.TaskCleanupListener;
import app.logging.Logger;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateInfoTask extends RemoteTask {
    /**
     * 0 from the AppUpdateService constructor, where owner is the service and argument the name; 1
     * from the ServiceConnectionManager constructor, where argument is another UpdateInfoTask.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final TaskCompletionSource completionSource;

    public UpdateInfoTask(AppUpdateService service, TaskCompletionSource taskCompletionSource, String name, TaskCompletionSource resultSource) {
        super(taskCompletionSource);
        this.kind = 0;
        this.owner = service;
        this.argument = name;
        this.completionSource = resultSource;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 0:
                TaskCompletionSource result = this.completionSource;
                AppUpdateService holder = (AppUpdateService) this.owner;
                String name = (String) this.argument;
                try {
                    // Extras come from AppUpdateService.buildExtras for this name, and the
                    // callback carries the same result source.
                    holder.connection.service.requestUpdateInfo(holder.packageName, AppUpdateService.buildExtras(holder, name), new InstallCallback(holder, result, name));
                } catch (RemoteException e) {
                    Logger logger = AppUpdateService.logger;
                    Object[] args = {name};
                    // Level 6 is ERROR; the failure is only logged when that tag allows it.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Logger.logError(logger.tag, "requestUpdateInfo(%s)", args);
                    } else {
                        logger.getClass();
                    }
                    // Failing the result here means the caller's task completes with an error
                    // instead of staying unresolved.
                    result.trySetException(new RuntimeException(e));
                }
                return;
            default:
                synchronized (((ServiceConnectionManager) this.owner).lock) {
                    ServiceConnectionManager manager = (ServiceConnectionManager) this.owner;
                    TaskCompletionSource taskCompletionSource = this.completionSource;
                    // The source is recorded and given its cleanup listener before submission, all
                    // inside the lock, so completion handling is always attached.
                    manager.pendingSources.add(taskCompletionSource);
                    taskCompletionSource.getTask().addOnCompleteListener(new TaskCleanupListener(manager, taskCompletionSource, 0));
                    // getAndIncrement returns the old count: the first call sees 0 and logs
                    // nothing, a second sees 1 and logs that a connection already exists.
                    if (((ServiceConnectionManager) this.owner).connectionCount.getAndIncrement() > 0) {
                        ((ServiceConnectionManager) this.owner).logger.debug("Already connected to the service.");
                    }
                    ServiceConnectionManager.submit((ServiceConnectionManager) this.owner, (UpdateInfoTask) this.argument);
                }
                return;
        }
    }

    public UpdateInfoTask(ServiceConnectionManager manager, TaskCompletionSource taskCompletionSource, TaskCompletionSource resultSource, UpdateInfoTask updateInfoTask) {
        super(taskCompletionSource);
        this.kind = 1;
        this.owner = manager;
        this.completionSource = resultSource;
        this.argument = updateInfoTask;
    }
}
