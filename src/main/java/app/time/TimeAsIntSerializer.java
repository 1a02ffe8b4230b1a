/*
 * Serializes a Time as the int totalMinutes. Decoding rebuilds it through Time(int), so 13:45 goes
 * out as 825 and comes back as 13:45.
 */
package app.time;

import descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import serialfactory.Descriptors;
import kotlinx.serialization.KSerializer;

public final class TimeAsIntSerializer implements KSerializer<Object> {
   @Override
   public Object deserialize(Decoder decoder) {
      return new Time(decoder.decodeInt());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      encoder.encodeInt(((Time) value).totalMinutes);
   }

   public static final TimeAsIntSerializer INSTANCE;

   public static final SerialDescriptor descriptor;

   static {
      TimeAsIntSerializer serializer = new TimeAsIntSerializer();
      INSTANCE = serializer;
      descriptor = Descriptors.primitive("com.example.p.barbuses.data.time.TimeAsIntSerializer", PrimitiveKind.INT);
   }
}
