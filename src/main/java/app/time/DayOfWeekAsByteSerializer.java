/*
 * Serializes a DayOfWeek as one byte holding its rawValue. It reads the byte back through
 * MiscUtils.toDayOfWeek, the same conversion DateAsLongSerializer uses for the low byte of its
 * packed long.
 */
package app.time;

import descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import serialfactory.Descriptors;
import kotlinx.serialization.KSerializer;
import app.util.MiscUtils;

public final class DayOfWeekAsByteSerializer implements KSerializer {
   @Override
   public Object deserialize(Decoder decoder) {
      return MiscUtils.toDayOfWeek(decoder.decodeByte());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The byte cast keeps only the low 8 bits of rawValue.
      encoder.encodeByte((byte)((DayOfWeek) value).rawValue);
   }

   public static final DayOfWeekAsByteSerializer INSTANCE;

   public static final SerialDescriptor descriptor;

   static {
      DayOfWeekAsByteSerializer serializer = new DayOfWeekAsByteSerializer();
      INSTANCE = serializer;
      descriptor = Descriptors.primitive("com.example.p.barbuses.data.time.DayOfWeekAsByteSerializer", PrimitiveKind.BYTE);
   }
}
