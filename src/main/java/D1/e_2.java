/*
 * Hands out one h_2 per file path. a() gets the file from c, registers its path in the static set
 * d while holding e, and throws if that path is already there. It then builds a coordinator with
 * c_2.g from the file and the file system a. It returns an h_2 holding the file system, the file,
 * that coordinator and a d_2 callback bound to this object.
 */
package D1;

import B1.W_2;
import B1.m0_2;
import B1.o0_2;
import B1.p0_2;

import J8.B_2;
import J8.x_2;

import Q7.l_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2 implements o0_2 {
    /**
     * Paths registered so far by any instance in the process; a() reads and writes it only while
     * holding e.
     */
    public static final LinkedHashSet d = new LinkedHashSet<>();
    public static final S5.e_2 e = new S5.e_2(8);
    public final x_2 a;
    public final W_2 b;
    public final l_2 c;

    public e_2(x_2 fileSystem, W_2 serializer) {
        this.a = fileSystem;
        this.b = serializer;
        d_2 fileProducer = new d_2(this, 0);
        l_2 lazyFile = new l_2(fileProducer);
        this.c = lazyFile;
    }

    @Override
    public final p0_2 a() {
        B_2 file = (B_2) this.c.getValue();
        String filePath = file.b.p();
        // Only one active store is allowed per file.
        synchronized (e) {
            Set activeFiles = d;
            // The check and the add share one synchronized block, so two threads asking for the
            // same path cannot both pass.
            if (activeFiles.contains(filePath)) {
                throw new IllegalStateException(("There are multiple DataStores active for the same file: " + filePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
            }
            activeFiles.add(filePath);
        }
        m0_2 coordinator = (m0_2) c_2.g.invoke((B_2) this.c.getValue(), this.a);
        d_2 callback = new d_2(this, 1);
        return new h_2(this.a, (B_2) this.c.getValue(), coordinator, callback);
    }
}
