/*
 * Declares one operation that writes a value into a given context.
 */
package encoding;

import java.io.IOException;

public interface Encoder {

    void encode(Object value, Object context) throws IOException;
}
