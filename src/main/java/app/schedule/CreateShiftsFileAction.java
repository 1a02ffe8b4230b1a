/*
 * Suspending block that ensures the shifts file of a ScheduleCache exists and records it on that
 * cache. create binds the coroutine scope to a new instance, invoke starts it with Unit, and
 * invokeSuspend builds filesDir/v1/<cacheName>/shifts, stores the File in the cache's file field
 * and returns it.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class CreateShiftsFileAction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ScheduleCache this$0;

    public CreateShiftsFileAction(ScheduleCache scheduleCache, Continuation continuation) {
        super(2, continuation);
        this.this$0 = scheduleCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CreateShiftsFileAction action = new CreateShiftsFileAction(this.this$0, continuation);
        action.L$0 = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateShiftsFileAction)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            o6.d_2.W(obj);

            CoroutineScope scope = (CoroutineScope)this.L$0;
            final ScheduleCache repository = this.this$0;

            File directory = new File(repository.context.getFilesDir(), "v1");
            directory.mkdir();

            File cacheDirectory = new File(directory, repository.cacheName);
            // mkdir does not make parents, so v1 must be made first; for cacheName c the
            // directories are made as v1 and then v1/c.
            cacheDirectory.mkdir();

            File shiftsFile = new File(cacheDirectory,"shifts");
            // createNewFile keeps an existing file's contents and throws IOException if
            // cacheDirectory could not be made.
            shiftsFile.createNewFile();

            repository.file = shiftsFile;

            return shiftsFile;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
