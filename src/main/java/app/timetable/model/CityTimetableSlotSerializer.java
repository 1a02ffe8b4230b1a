package app.timetable.model;

import E8.P;
import E8.b0_2;
import E8.d0_2;

public final class CityTimetableSlotSerializer implements E8.D_2 {
  public static final CityTimetableSlotSerializer INSTANCE = new CityTimetableSlotSerializer();
  private static final C8.g_2 descriptor;
  
  static {
    // Order of k calls fixes the indexes: slot is 0, isActive is 1, dataVersionMillis is 2. The
    // decode branches and the write calls depend on this.
    d0_2 d0_0 = new d0_2("com.sampledev.p.barbuses.data.CityTimetableSlot", INSTANCE, 3);
    d0_0.k("a", false);
    d0_0.k("b", false);
    d0_0.k("c", false);
    descriptor = d0_0;
  }
  
  @Override
  public A8.a_2[] childSerializers() {
    // The slot serializer is taken from StopEntry.slotSerializers at index 0, the same entry used
    // for reading and writing.
    return new A8.a_2[] {
          StopEntry.slotSerializers[0], 
          E8.g_2.a, 
          P.a };
  }
  
  @Override
  public Object deserialize(D8.c_2 decoder) {
    D8.a_2 beginStructure = decoder.a(descriptor);
    A8.a_2[] serializers = StopEntry.slotSerializers;
    // Bits 1, 2 and 4 mark slot, isActive and dataVersionMillis as read. StopEntry requires all
    // three, so the value 7.
    int i = 0;
    // These defaults never reach a built StopEntry. A missing element fails the mask check
    // instead.
    boolean isActive = false;
    TimetableSlot slot = null;
    long dataVersionMillis = 0L;
    boolean decodeSequentially = true;
     
    while (decodeSequentially) {
       
      int index = beginStructure.f(descriptor);
       
      if (index == -1) {
        decodeSequentially = false;
      } 
      else if (index != 0) {
        if (index != 1) {
          if (index != 2) {
            // Any index outside 0..2 throws.
            throw new A8.n_2(index);
          }
           
          dataVersionMillis = beginStructure.c(descriptor, 2);
          i |= 4;
        } 
        else {
          isActive = beginStructure.k(descriptor, 1);
          i |= 2;
        } 
      }
      else {
        slot = (TimetableSlot) beginStructure.m(descriptor, 0, serializers[0], slot);
        i |= 1;
      } 
    }
     
    beginStructure.y(descriptor);

    return new StopEntry(i, slot, isActive, dataVersionMillis);
  }
  
  @Override
  public C8.g_2 getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(D8.d_2 encoder, Object obj) {
    StopEntry value = (StopEntry) obj;
    D8.b_2 requestEncoder = encoder.a(descriptor);
    
    final A8.a_2 slotSerializer = StopEntry.slotSerializers[0];
    // The cast needs a G8.E_2 encoder, or it throws ClassCastException.
    G8.E_2 jsonEncoder = (G8.E_2) requestEncoder;
    
    jsonEncoder.x(descriptor, 0, slotSerializer, value.slot);
    jsonEncoder.s(descriptor, 1, value.isActive);
    jsonEncoder.w(descriptor, 2, value.dataVersionMillis);
    
    requestEncoder.d();
  }
  
  @Override
  public A8.a_2[] typeParametersSerializers() {
    return b0_2.b;
  }
}
