/*
 * Counterpart of LocationCallback for APIs that take a Consumer. It casts the accepted value to a
 * Location and resumes the suspended call with it, but only while that call is still active.
 */
package app.location;

import android.location.Location;

import java.util.function.Consumer;

import jobs.SuspendedCall;

public final class LocationConsumer implements Consumer {
    public final SuspendedCall continuation;

    public LocationConsumer(SuspendedCall continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object obj) {
        Location location = (Location) obj;
        if (continuation.isActive()) {
            continuation.resumeWith(location);
        }
    }
}
