// Stand-in for ASM's ByteVector under its shrunk name: i putShort, g putInt, f putByteArray (big-endian).
package l9;

import java.io.ByteArrayOutputStream;

public class l_2 {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public l_2 i(int value) {
        data.write(value >>> 8);
        data.write(value);
        return this;
    }

    public l_2 g(int value) {
        i(value >>> 16);
        return i(value);
    }

    public l_2 f(byte[] bytes, int offset, int length) {
        // Null bytes throw here, where ASM's putByteArray still adds length zero bytes.
        data.write(bytes, offset, length);
        return this;
    }
}
