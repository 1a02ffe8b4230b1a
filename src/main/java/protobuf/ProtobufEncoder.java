/*
 * Serializes values into protocol buffer wire format on output. Each field is written as a varint
 * key, tag << 3 | wire type, with the tag read from the descriptor's FieldTag annotation, followed
 * by the value. encodeObject picks an encoding by the value's type. Messages go through
 * encodeNested, which points output at a CountingOutputStream to size the message, then writes the
 * length prefix and encodes the message again.
 */
package protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoder implements N5.e_2
{
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final N5.c_2 KEY_DESCRIPTOR;
    public static final N5.c_2 VALUE_DESCRIPTOR;
    public static final P5.a_2 DEFAULT_CONFIG;
    /**
     * One writer is reused for every valueEncoders call; encodeObject overwrites its encoded,
     * field and skipDefault each time before handing it on.
     */
    public final ValueWriter nestedWriter = new ValueWriter(this);

    /**
     * Looked up by the value's exact runtime class, so a subclass of a registered type does not
     * match its entry.
     */
    public final HashMap objectEncoders;

    public final HashMap valueEncoders;
    public final P5.a_2 fallbackEncoder;
    /**
     * Not final because encodeNested points it at a counting stream during the sizing pass and
     * restores it afterwards.
     */
    public OutputStream output;

    static {
        // The descriptors named key and value carry FieldTag tags 1 and 2. Their annotation maps
        // are copied into unmodifiable maps, so later changes to the local maps do not reach them.
        FieldTagImpl config = new FieldTagImpl(1);

        HashMap keyAnnotations = new HashMap<>();
        keyAnnotations.put(FieldTag.class, config);
        KEY_DESCRIPTOR = new N5.c_2(
                "key", Collections.unmodifiableMap(new HashMap<>(keyAnnotations)));

        FieldTagImpl config2 = new FieldTagImpl(2);
        HashMap valueAnnotations = new HashMap<>();
        valueAnnotations.put(FieldTag.class, config2);
        VALUE_DESCRIPTOR = new N5.c_2(
                "value", Collections.unmodifiableMap(new HashMap<>(valueAnnotations)));

        DEFAULT_CONFIG = new P5.a_2(1);
    }

    public ProtobufEncoder(ByteArrayOutputStream output, HashMap objectEncoders,
                           HashMap valueEncoders, P5.a_2 fallbackEncoder)
    {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws N5.b_2 when the descriptor has no FieldTag entry, so every field that is written
     * needs one.
     */
    public static int tagOf(N5.c_2 field)
    {
        Annotation annotation = (Annotation) field.b.get(FieldTag.class);
        if (annotation == null) {
            throw new N5.b_2("Field has no @Protobuf config");
        } else {
            return ((FieldTagImpl) annotation).tag;
        }
    }

    @Override
    public final N5.e_2 a(N5.c_2 field, boolean value) throws IOException
    {
        this.encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final N5.e_2 b(N5.c_2 field, int value) throws IOException
    {
        this.encodeInt(field, value, true);
        return this;
    }

    @Override
    public final N5.e_2 c(N5.c_2 field, long value) throws IOException
    {
        // Zero is always skipped here, and no flag can force it out. For example, field tag 2 with
        // value 300 writes 0x10, then 0xAC 0x02.
        if (value != 0) {
            Annotation annotation = (Annotation) field.b.get(FieldTag.class);
            if (annotation == null) {
                throw new N5.b_2("Field has no @Protobuf config");
            }
            this.writeVarint32(((FieldTagImpl) annotation).tag << 3);
            this.writeVarint64(value);
        }

        return this;
    }

    @Override
    public final N5.e_2 d(N5.c_2 field, double value) throws IOException
    {
        this.encodeDouble(field, value, true);
        return this;
    }

    public final void encodeDouble(N5.c_2 field, double value, boolean skipDefault) throws IOException
    {
        if (skipDefault && value == 0.0) {
            return;
        }
        int i = tagOf(field);
        // wire type 1 (fixed64)
        this.writeVarint32((i << 3) | 1);

        // For example, field tag 3 with value 1.0 writes key 25, then 00 00 00 00 00 00 F0 3F,
        // which is the IEEE bit pattern in little-endian order.
        ByteBuffer doubleBuffer = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        ByteBuffer orderedBuffer = doubleBuffer.order(order);
        byte[] doubleBytes = orderedBuffer.putDouble(value).array();
        this.output.write(doubleBytes);
    }

    /**
     * Write a single tagged numeric or boolean value.
     */
    public final void encodeInt(N5.c_2 field, int value, boolean skipDefault)
            throws IOException
    {
        // Zero is dropped only when skipDefault is set. A negative value goes through
        // writeVarint32 and takes five bytes.
        if (skipDefault && value == 0) {
            return;
        }
        Annotation annotation = (Annotation) field.b.get(FieldTag.class);
        if (annotation == null) {
            throw new N5.b_2("Field has no @Protobuf config");
        }
        // wire type 0 (varint)
        this.writeVarint32(((FieldTagImpl) annotation).tag << 3);
        this.writeVarint32(value);
    }

    @Override
    public final N5.e_2 g(N5.c_2 field, Object value) throws IOException
    {
        encodeObject(field, value, true);
        return this;
    }

    /**
     * Checks the value's type in a fixed order, and the first match wins: null is ignored, then
     * CharSequence, Collection, Map, Double, Float, any other Number, Boolean, byte[],
     * objectEncoders, valueEncoders, f4.c_2, Enum, and finally fallbackEncoder. Reordering the
     * checks changes the encoding; for example, Double must come before Number to stay fixed64.
     */
    @SuppressWarnings("unchecked")
    public final void encodeObject(N5.c_2 field, Object value, boolean skipDefault)
            throws IOException
    {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence string = (CharSequence) value;
            if (skipDefault && string.length() == 0) {
                return;
            }
            int i = tagOf(field);
            // wire type 2 (length-prefixed)
            this.writeVarint32((i << 3) | 2);
            // The length counts UTF-8 bytes, not chars. For example, "é" in field 1 writes 10,
            // then 2, then its two bytes.
            byte[] bytes = string.toString().getBytes(UTF_8);
            this.writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            for (Object elem : collection) {
                // Elements pass skipDefault false, so zeros and empty strings in a collection
                // still produce one entry each and the element count is kept.
                this.encodeObject(field, elem, false);
            }
            return;
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Each entry becomes a nested message encoded by DEFAULT_CONFIG. It is written
                // even when empty, because skipDefault is false.
                encodeNested(DEFAULT_CONFIG, field, entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            encodeDouble(field, (Double) value, skipDefault);
            return;
        }
        if (value instanceof Float) {
            float floatValue = (Float) value;
            if (!skipDefault || floatValue != 0.0F) {
                int i = tagOf(field);
                // wire type 5 (fixed32)
                this.writeVarint32((i << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        // Integers, longs and any other Number are written as a varint of longValue(), so a
        // non-integral value from another Number type is truncated.
        if (value instanceof Number) {
            long longValue = ((Number) value).longValue();
            if (!skipDefault || longValue != 0L) {
                Annotation annotation = (Annotation) field.b.get(FieldTag.class);
                if (annotation == null) {
                    throw new N5.b_2("Field has no @Protobuf config");
                }
                // wire type 0 (varint)
                this.writeVarint32(((FieldTagImpl) annotation).tag << 3);
                this.writeVarint64(longValue);
            }
            return;
        }
        if (value instanceof Boolean) {
            boolean boolValue = (Boolean) value;
            int asInt = boolValue ? 1 : 0;
            encodeInt(field, asInt, skipDefault);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            int i = tagOf(field);
            // wire type 2 (length-prefixed)
            this.writeVarint32((i << 3) | 2);
            this.writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }

        Class classKey = value.getClass();
        N5.d_2 keyEncoder = (N5.d_2) this.objectEncoders.get(classKey);
        if (keyEncoder != null) {
            this.encodeNested(keyEncoder, field, value, skipDefault);
            return;
        }

        Class valueClass = value.getClass();
        N5.a_2 valueEncoder = (N5.f_2) this.valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            ValueWriter writer = this.nestedWriter;
            writer.encoded = false;
            writer.field = field;
            writer.skipDefault = skipDefault;
            valueEncoder.a(value, writer);
            return;
        }
        if (value instanceof f4.c_2) {
            f4.c_2 enumVal = (f4.c_2) value;
            // Writes the value's b field as a varint and always skips zero, whatever skipDefault
            // says; the Enum case below does the same with the ordinal.
            encodeInt(field, enumVal.b, true);
            return;
        }
        if (value instanceof Enum) {
            int ordinal = ((Enum) value).ordinal();
            encodeInt(field, ordinal, true);
            return;
        }

        // Any type not matched above goes to fallbackEncoder as a nested message.
        this.encodeNested(this.fallbackEncoder, field, value, skipDefault);
    }

    /**
     * Encodes a message as a length-prefixed field; the size is measured first with a counting stream.
     */
    public final void encodeNested(N5.d_2 nestedEncoder, N5.c_2 field, Object subject, boolean skipDefault)
            throws IOException
    {
        // The nested encoder runs twice, once into the counter and once into the real stream. It
        // must write the same bytes both times, or the length prefix will not match the body.
        CountingOutputStream counter = new CountingOutputStream();
        try {
            counter.count = 0L;
            OutputStream realOutput = this.output;
            this.output = counter;
            try {
                nestedEncoder.a(subject, this);
            } finally {
                // Restoring output in finally means a failure during the sizing pass still leaves
                // output on the real stream.
                this.output = realOutput;
            }
            long size = counter.count;
            counter.close();

            // An empty message is dropped only when skipDefault is set. For example, a 3-byte
            // message in field 4 writes 34, then 3, then the 3 bytes.
            if (!skipDefault || size != 0L) {
                int i = tagOf(field);
                // wire type 2 (length-prefixed)
                this.writeVarint32((i << 3) | 2);
                this.writeVarint64(size);
                nestedEncoder.a(subject, this);
            }
        } catch (Throwable e) {
            // If closing the counter also fails, the first exception is kept and the close failure
            // is attached to it as suppressed.
            try {
                counter.close();
            } catch (Throwable t) {
                e.addSuppressed(t);
            }
            throw e;
        }
    }

    /**
     * Emits seven bits per byte, low bits first, and sets 0x80 on every byte except the last; for
     * example, 300 gives 0xAC 0x02. A negative value shifts in zeros, so -1 gives FF FF FF FF 0F.
     */
    public final void writeVarint32(int value) throws IOException
    {
        while (true) {
            if ((value & 0xFFFFFF80) == 0) {
                this.output.write(value & 0x7F);
                return;
            } else {
                this.output.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public final void writeVarint64(long value) throws IOException
    {
        while (true) {
            // Uses the same scheme over 64 bits, so a negative long takes ten bytes.
            if ((value & 0xFFFFFFFFFFFFFF80L) == 0L) {
                this.output.write(((int) value) & 0x7F);
                return;
            } else {
                this.output.write((((int) value) & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }
}
