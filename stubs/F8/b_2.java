// Bridge: kotlinx.serialization's Json under its minified name: d is Json.Default, a is
// decodeFromString, b is encodeToString.
package F8;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class b_2 {
    public static final b_2 d = new b_2();

    public Object a(DeserializationStrategy deserializer, String string) {
        return Json.Default.decodeFromString(deserializer, string);
    }

    public String b(SerializationStrategy serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
