// Bridge: kotlinx.serialization's PrimitiveSerialDescriptor(name, kind) under an invented name.
package serialfactory;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class Descriptors {
    public static SerialDescriptor primitive(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
