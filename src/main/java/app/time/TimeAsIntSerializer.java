package app.time;

import descriptors.PrimitiveKind;
import descriptors.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;
import internal.PrimitiveSerialDescriptor;
import serialfactory.Descriptors;
import serialization.KSerializer;

public final class TimeAsIntSerializer implements KSerializer {
   @Override
   public Object deserialize(Decoder decoder) {
      // The value is the count of minutes since midnight; for example, 1439 gives 23:59.
      return new Time(decoder.decodeInt());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Writes only totalMinutes, so the constructor's normalisation is what restores hours and
      // minutes.
      encoder.encodeInt(((Time) value).totalMinutes);
   }

   public static final TimeAsIntSerializer INSTANCE;

   public static final PrimitiveSerialDescriptor descriptor;

   static {
      TimeAsIntSerializer serializer = new TimeAsIntSerializer();
      INSTANCE = serializer;
      descriptor = Descriptors.primitive("com.example.p.barbuses.data.time.TimeAsIntSerializer", PrimitiveKind.INT);
   }
}
