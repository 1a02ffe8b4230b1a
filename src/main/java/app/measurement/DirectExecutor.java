package app.measurement;

import java.util.concurrent.Executor;

import tasks.TaskExecutor;

public final class DirectExecutor implements Executor {
    /**
     * Any value other than 0 selects the background path. MeasurementClient passes 0 in every
     * call, so its outcome callbacks run inline.
     */
    public final int mode;

    public DirectExecutor(int i) {
        this.mode = i;
    }

    // Mode 0 runs the task on the calling thread; any other mode hands it to the shared background executor.
    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            default:
                TaskExecutor.getInstance().delegate.ioExecutor.execute(runnable);
                return;
        }
    }
}
