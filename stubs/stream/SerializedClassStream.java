// Stand-in for Objenesis' ObjectInputStreamInstantiator stream: a serialization stream that holds,
// over and over, one instance of the class with no field data, so each readObject makes a new
// instance without running the class's own constructors.
package stream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectStreamConstants;

public final class SerializedClassStream extends InputStream {

    private final byte[] first;
    private final byte[] next;
    private byte[] data;
    private int pos;

    public SerializedClassStream(Class<?> clazz) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeShort(ObjectStreamConstants.STREAM_MAGIC);
            out.writeShort(ObjectStreamConstants.STREAM_VERSION);
            out.writeByte(ObjectStreamConstants.TC_OBJECT);
            out.writeByte(ObjectStreamConstants.TC_CLASSDESC);
            out.writeUTF(clazz.getName());
            out.writeLong(ObjectStreamClass.lookup(clazz).getSerialVersionUID());
            out.writeByte(ObjectStreamConstants.SC_SERIALIZABLE);
            out.writeShort(0);
            out.writeByte(ObjectStreamConstants.TC_ENDBLOCKDATA);
            out.writeByte(ObjectStreamConstants.TC_NULL);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        first = bytes.toByteArray();
        // Later objects refer back to the class description, the stream's first handle.
        int handle = ObjectStreamConstants.baseWireHandle;
        next = new byte[] {ObjectStreamConstants.TC_OBJECT, ObjectStreamConstants.TC_REFERENCE,
            (byte) (handle >> 24), (byte) (handle >> 16), (byte) (handle >> 8), (byte) handle};
        data = first;
    }

    @Override
    public int read() {
        if (pos == data.length) {
            data = next;
            pos = 0;
        }
        return data[pos++] & 0xff;
    }

    @Override
    public int available() {
        return Integer.MAX_VALUE;
    }
}
