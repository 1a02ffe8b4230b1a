package app.time;

import serialization.KSerializer;

public final class DayOfWeekCompanion {
    public final KSerializer serializer() {
        return DayOfWeekAsByteSerializer.INSTANCE;
    }
}
