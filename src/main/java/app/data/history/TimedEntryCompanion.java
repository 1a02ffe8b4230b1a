/*
 * Returns TimedEntry's serializer, unwrapping the Lazy in lazySerializer so it is built on first
 * use.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class TimedEntryCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TimedEntry.lazySerializer).getValue();
    }
}
