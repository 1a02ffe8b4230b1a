/*
 * Holds one zzed event in a public final field that the constructor sets once.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzed;

/**
 * Holds a measurement event.
 */
public final class EventWrapper
{
    public final zzed event;

    public EventWrapper(zzed event)
    {
        this.event = event;
    }
}
