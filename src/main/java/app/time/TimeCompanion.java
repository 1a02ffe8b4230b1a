package app.time;

import serialization.KSerializer;

public final class TimeCompanion {
    public final KSerializer serializer() {
        return TimeAsIntSerializer.INSTANCE;
    }
}
