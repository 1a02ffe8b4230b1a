/*
 * Holds a long lastUpdateCheckMillis and an int checksCountWithinPeriod as an immutable
 * serializable value whose equality and hash use both fields.
 * TimetableUpdateCheckMetadataSerializer builds instances through the mask constructor after
 * reading the elements.
 */
package app.coroutines;

import kotlinx.serialization.Serializable;

import E8.b0_2;

@Serializable
public final class TimetableUpdateCheckMetadata {

    public static final TimetableUpdateCheckMetadataCompanion Companion = new TimetableUpdateCheckMetadataCompanion();

    public final long lastUpdateCheckMillis;

    public final int checksCountWithinPeriod;

    public TimetableUpdateCheckMetadata(long lastUpdateCheckMillis, int checksCountWithinPeriod) {
        this.lastUpdateCheckMillis = lastUpdateCheckMillis;
        this.checksCountWithinPeriod = checksCountWithinPeriod;
    }

    /**
     * The parameter order here is mask, count, time, unlike the plain constructor's time then
     * count. The serializer passes values in this order, so any change must be made on both sides
     * together.
     */
    public TimetableUpdateCheckMetadata(int seen, int checksCountWithinPeriod, long lastUpdateCheckMillis) {
        // Bits 0 and 1 mark the time and the count as read. A mask of 2 (count only) fails this
        // check.
        if (3 != (seen & 3)) {
            b0_2.i(seen, 3, TimetableUpdateCheckMetadataSerializer.INSTANCE.getDescriptor());
            // If b0_2.i returns, throw null still aborts, so no instance is built with an unread
            // field.
            throw null;
        }
        this.lastUpdateCheckMillis = lastUpdateCheckMillis;
        this.checksCountWithinPeriod = checksCountWithinPeriod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimetableUpdateCheckMetadata)) {
            return false;
        }
        TimetableUpdateCheckMetadata timetableUpdateCheckMetadata = (TimetableUpdateCheckMetadata) obj;
        long otherMillis = timetableUpdateCheckMetadata.lastUpdateCheckMillis;
        long ownMillis = this.lastUpdateCheckMillis;
        if (ownMillis != otherMillis) {
            return false;
        }
        return this.checksCountWithinPeriod == timetableUpdateCheckMetadata.checksCountWithinPeriod;
    }

    @Override
    public final int hashCode() {
        long checkMillis = this.lastUpdateCheckMillis;
        // Folds the long the way Long.hashCode does and adds the int. For example, time 0 and
        // count 3 give 0 * 31 + 3 = 3.
        return (((int) (checkMillis ^ (checkMillis >>> 32))) * 31) + this.checksCountWithinPeriod;
    }

    @Override
    public final String toString() {
        return "TimetableUpdateCheckMetadata(lastUpdateCheckMillis=" + this.lastUpdateCheckMillis + ", checksCountWithinPeriod=" + this.checksCountWithinPeriod + ")";
    }
}
