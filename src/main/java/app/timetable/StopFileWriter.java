/*
 * Wraps a file and a byte array as a two-argument suspend lambda; invoke builds a fresh copy tied
 * to the given continuation and runs its body immediately, which passes the result to W, then the
 * file and bytes to N, and returns Unit.
 */
package app.timetable;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopFileWriter extends SuspendLambda implements Function2 {
    public final File file;
    public final byte[] content;

    public StopFileWriter(File file, byte[] content, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; only the captured file and bytes carry over to the copy.
        return new StopFileWriter(this.file, this.content, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StopFileWriter)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        b8.c_2.N(this.file, this.content);
        return Unit.INSTANCE;
    }
}
