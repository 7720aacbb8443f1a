// Stand-in for androidx.emoji2.text.EmojiCompat: get(), getLoadState(), its init lock and init callbacks. No
// emoji font is bundled here, so loading has failed.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiCompat {
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    public final ReentrantReadWriteLock mInitLock = new ReentrantReadWriteLock();
    public final Collection<Object> mInitCallbacks = new ArrayList<>();

    public static EmojiCompat get() {
        // Never throws here, where EmojiCompat.get throws before init; the load state is always
        // FAILED.
        return INSTANCE;
    }

    public int getLoadState() {
        return LOAD_STATE_FAILED;
    }
}
