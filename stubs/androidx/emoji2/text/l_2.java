// Stand-in for androidx.emoji2.text.EmojiCompat under its shrunk name: a = get(), b() = getLoadState(),
// field a its lock, field b its init callbacks. No emoji font is bundled here, so loading has failed.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class l_2 {
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    private static final l_2 INSTANCE = new l_2();

    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public final Collection<Object> b = new ArrayList<>();

    public static l_2 a() {
        return INSTANCE;
    }

    public int b() {
        return LOAD_STATE_FAILED;
    }
}
