/*
 * Serializer that writes a CityId as its bare string value and reads a string back into a new
 * CityId. The descriptor is built once in the static block and reused by every call, and
 * CityIdSerializerCompanion returns INSTANCE.
 */
package app.timetable.model;

import E8.b0_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import E8.p0_2;

public final class CityIdSerializer implements GeneratedSerializer {
  public static final CityIdSerializer INSTANCE = new CityIdSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    // The inline descriptor has one element, so formats encode the value as a plain string rather
    // than as an object with fields.
    PluginGeneratedSerialDescriptor d0_0 = new InlineClassDescriptor("com.sampledev.p.barbuses.data.CityId", INSTANCE);
    d0_0.addElement("id", false);
    descriptor = d0_0;
  }
  
  @Override
  public KSerializer[] childSerializers() {
    return new KSerializer[] {p0_2.a};
  }
  
  @Override
  public Object deserialize(Decoder decoder) {
    String id = decoder.decodeInline(descriptor).decodeString();
    return new CityId(id);
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    String value = ((CityId) obj).value;
    encoder.encodeInline(descriptor).encodeString(value);
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() {
    return b0_2.b;
  }
}
