// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings: the encoders by class, the
// fallback for other classes, and whether null fields are left out.
package encoder;

import java.util.HashMap;
import java.util.Map;

import encoding.Encoder;

public final class EncoderConfig {

    /** Encoders that write a value as a JSON object of fields. */
    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    /** Encoders that write a value as one JSON value. */
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    /** Used for a class with no encoder; null makes such a value an error. */
    public Encoder fallbackEncoder;
    public boolean ignoreNullValues;
}
