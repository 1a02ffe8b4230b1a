/*
 * Wraps a file and a byte array as a two-argument suspend lambda; invoke creates a new copy bound
 * to the supplied continuation and runs its body right away, which passes the result to W, then
 * the file and bytes to N, and returns Unit.
 */
package app.timetable;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimetableFileWriter extends SuspendLambda implements Function2 {
    public final File file;
    public final byte[] content;

    public TimetableFileWriter(File file, byte[] content, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument plays no part; the new copy holds only the captured file and bytes.
        return new TimetableFileWriter(this.file, this.content, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TimetableFileWriter)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        b8.c_2.N(this.file, this.content);
        return Unit.INSTANCE;
    }
}
