/*
 * Holds two long millisecond values, a last update check time and a data version, as an immutable
 * serializable value whose equality and hash use both fields. Application code uses the plain
 * constructor, and CityDayShiftsMetadataSerializer.deserialize uses the one taking a seen bit mask
 * once it has read the elements.
 */
package app.coroutines;

import kotlinx.serialization.Serializable;

import E8.b0_2;

@Serializable
public final class CityDayShiftsMetadata {

    public static final CityDayShiftsMetadataCompanion Companion = new CityDayShiftsMetadataCompanion();

    public final long lastUpdateCheckMillis;

    public final long dataVersionMillis;

    public CityDayShiftsMetadata(long lastUpdateCheckMillis, long dataVersionMillis) {
        this.lastUpdateCheckMillis = lastUpdateCheckMillis;
        this.dataVersionMillis = dataVersionMillis;
    }

    /**
     * Bit 0 marks lastUpdateCheckMillis as read and bit 1 marks dataVersionMillis. Both bits must
     * be set, so a mask of 1 (only the check time present) takes the else branch.
     */
    public CityDayShiftsMetadata(int seen, long lastUpdateCheckMillis, long dataVersionMillis) {
        if (3 == (seen & 3)) {
            this.lastUpdateCheckMillis = lastUpdateCheckMillis;
            this.dataVersionMillis = dataVersionMillis;
        } else {
            b0_2.i(seen, 3, CityDayShiftsMetadataSerializer.INSTANCE.getDescriptor());
            // If b0_2.i returns, throw null still aborts construction, so no instance is ever
            // built with a field left unread.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityDayShiftsMetadata)) {
            return false;
        }
        CityDayShiftsMetadata cityDayShiftsMetadata = (CityDayShiftsMetadata) obj;
        long otherMillis = cityDayShiftsMetadata.lastUpdateCheckMillis;
        long ownMillis = this.lastUpdateCheckMillis;
        if (ownMillis != otherMillis) {
            return false;
        }
        return this.dataVersionMillis == cityDayShiftsMetadata.dataVersionMillis;
    }

    @Override
    public final int hashCode() {
        long checkMillis = this.lastUpdateCheckMillis;
        long versionMillis = this.dataVersionMillis;
        // Folds each long to an int the way Long.hashCode does, then combines them as 31 * first +
        // second, which stays consistent with equals.
        return (((int) (checkMillis ^ (checkMillis >>> 32))) * 31) + ((int) (versionMillis ^ (versionMillis >>> 32)));
    }

    @Override
    public final String toString() {
        return "CityDayShiftsMetadata(lastUpdateCheckMillis=" + this.lastUpdateCheckMillis + ", dataVersionMillis=" + this.dataVersionMillis + ")";
    }
}
