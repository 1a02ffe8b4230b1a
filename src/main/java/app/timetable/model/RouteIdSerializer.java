/*
 * Serializer that writes a RouteRef as its bare short id and reads a short back into a new
 * RouteRef. The descriptor is built once in the static block and reused by every call, and
 * RouteIdSerializerCompanion returns INSTANCE.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import E8.b0_2;
import E8.o0_2;

public final class RouteIdSerializer implements GeneratedSerializer {
  public static final RouteIdSerializer INSTANCE = new RouteIdSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    // The inline descriptor has one element, so formats encode the id as a plain short rather than
    // as an object.
    PluginGeneratedSerialDescriptor d0_0 = new InlineClassDescriptor("com.sampledev.p.barbuses.data.RouteId", INSTANCE);
    d0_0.addElement("id", false);
    descriptor = d0_0;
  }
  
  @Override
  public KSerializer[] childSerializers() {
    return new KSerializer[] {o0_2.a};
  }
  
  @Override
  public Object deserialize(Decoder decoder) {
    // Wraps each decoded short in a fresh RouteRef.
    short id = decoder.decodeInline(descriptor).decodeShort();
    return new RouteRef(id);
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    short value = ((RouteRef) obj).id;
    encoder.encodeInline(descriptor).encodeShort(value);
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() {
    return b0_2.b;
  }
}
