// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext: writes a value as JSON,
// using the registered encoders for the app's own classes.
package encoder;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import encoding.Encoder;
import encoding.FieldDescriptor;

public final class EncoderContext implements encoding.EncoderContext {

    public final JsonWriter writer;
    private final Map<Class<?>, Encoder> objectEncoders;
    private final Map<Class<?>, Encoder> valueEncoders;
    private final Object fallbackEncoder;
    private final boolean ignoreNullValues;

    public EncoderContext(Writer writer, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
                          Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value: plain values as themselves, collections, arrays and maps element by element. */
    public EncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            writer.value(value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
        } else if (value instanceof Collection || value instanceof Object[]) {
            writer.beginArray();
            for (Object item : value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key becomes a name through String.valueOf, where the library accepts only
                // String keys and fails on others.
                add(FieldDescriptor.of(String.valueOf(entry.getKey())), entry.getValue());
            }
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            Encoder encoder = objectEncoders.containsKey(value.getClass())
                    ? objectEncoders.get(value.getClass()) : (Encoder) fallbackEncoder;
            if (encoder == null) {
                throw new IOException("No encoder for " + value.getClass());
            }
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(field.name);
        return add(value);
    }

    @Override
    public EncoderContext add(FieldDescriptor field, double value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, int value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, long value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
