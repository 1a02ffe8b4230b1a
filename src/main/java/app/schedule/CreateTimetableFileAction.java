/*
 * Suspending block that ensures a TransitCache's timetable file exists and records it on that
 * cache. create binds the coroutine scope to a new instance, invoke starts it with Unit, and
 * invokeSuspend builds filesDir/v1/<name>/timetable_<slot name>, stores the File in the cache's
 * file field and returns it.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class CreateTimetableFileAction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final TransitCache this$0;

    public CreateTimetableFileAction(TransitCache transitCache, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CreateTimetableFileAction action = new CreateTimetableFileAction(this.this$0, continuation);
        action.L$0 = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateTimetableFileAction)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            o6.d_2.W(obj);

            CoroutineScope scope = (CoroutineScope)this.L$0;
            final TransitCache repository = this.this$0;

            File directory = new File(repository.context.getFilesDir(), "v1");
            directory.mkdir();

            File timetableDirectory = new File(directory, repository.name);
            // Both directory levels are made in order because mkdir creates only the last one; a
            // directory that already exists just makes it return false.
            timetableDirectory.mkdir();

            // The slot's name() is appended to the prefix, so caches sharing a name but differing
            // in slot get separate files in one directory.
            File file = new File(timetableDirectory, "timetable_"+repository.slot.name());
            file.createNewFile();

            repository.file = file;

            return file;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
