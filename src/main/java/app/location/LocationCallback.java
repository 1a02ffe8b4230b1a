/*
 * Bridges the platform LocationListener callback to a suspended call. The first location delivered
 * resumes the waiting continuation, and the provider and status callbacks are accepted but do
 * nothing.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import jobs.SuspendedCall;

public final class LocationCallback implements LocationListener {
    public final SuspendedCall continuation;

    public LocationCallback(SuspendedCall continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        SuspendedCall continuation = this.continuation;
        // A fix that arrives after the call has stopped being active is dropped instead of
        // resumed.
        if (continuation.isActive()) {
            continuation.resumeWith(location);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
