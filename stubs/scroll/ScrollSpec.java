// Bridge: Compose UI's NestedScrollConnection under an invented name, with its four members as R8
// left them (the offsets and velocities packed): scaleLong onPreScroll(available, source),
// scaleLongPair onPostScroll(consumed, available, source), awaitUnit onPreFling(available),
// createEmptyValue onPostFling(consumed, available). ScrollSpecs.connection makes the real one.
package scroll;

import continuations.Continuation2;

public interface ScrollSpec {
    long scaleLong(int source, long available);

    long scaleLongPair(int source, long consumed, long available);

    Object awaitUnit(long available, Continuation2 continuation);

    Object createEmptyValue(long consumed, long available, Continuation2 continuation);
}
