/*
 * Defines a sink taking field descriptors paired with double, int, long, boolean or object values.
 * Each add returns a context, so calls can chain.
 */
package encoding;

import java.io.IOException;

public interface EncoderContext {

    EncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException;

    EncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException;

    EncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException;

    EncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    EncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
