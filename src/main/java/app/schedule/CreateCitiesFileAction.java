/*
 * Suspending block that ensures a cities file exists under the app's files directory and hands it
 * to the owning CitiesRepository. create binds the coroutine scope to a new instance, invoke
 * starts that instance with Unit, and invokeSuspend makes filesDir/v1, creates v1/cities, stores
 * it in the repository's file field and returns it.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class CreateCitiesFileAction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CitiesRepository this$0;

    public CreateCitiesFileAction(CitiesRepository citiesRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = citiesRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CreateCitiesFileAction action = new CreateCitiesFileAction(this.this$0, continuation);
        action.L$0 = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateCitiesFileAction)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            o6.d_2.W(obj);

            CoroutineScope scope = (CoroutineScope)this.L$0;
            final CitiesRepository repository = this.this$0;

            File directories = new File(repository.context.getFilesDir(), "v1");
            // mkdir creates one level and returns false if v1 already exists; if v1 is still
            // missing, createNewFile below throws IOException.
            directories.mkdir();

            File file = new File(directories, "cities");
            // An existing file is left as it is, not emptied.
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
