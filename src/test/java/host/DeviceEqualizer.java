/*
 * Answers two equalizer default-parameter queries, level range and band center frequency, from
 * fixed values packed into a native-order buffer, and passes every other parameter to
 * Robolectric's shadow.
 */
package host;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/**
 * The device's equalizer effect, as a phone's has it: five bands at 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and
 * 14 kHz, each level from -15 dB to +15 dB (Robolectric's gives no levels or frequencies).
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    private static final int[] CENTER_MILLIHERTZ = {60_000, 230_000, 910_000, 3_600_000, 14_000_000};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        // The duplicate leaves the caller's position and byte order untouched, and ints are read
        // at absolute offsets: 0 holds the parameter id and 4 the band index.
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
        if (key.getInt(0) == Equalizer.PARAM_LEVEL_RANGE) {
            // The two shorts fill the 4-byte value. In the units used, 1500 stands for 15 dB.
            value.putShort((short) -1500).putShort((short) 1500);
        } else if (key.getInt(0) == Equalizer.PARAM_CENTER_FREQ && key.limit() >= 8) {
            value.putInt(CENTER_MILLIHERTZ[key.getInt(4)]);
        } else {
            return super.getDefaultParameter(parameter);
        }
        // Rewinding makes the reader start at the first written byte.
        value.rewind();
        return Optional.of(value);
    }
}
