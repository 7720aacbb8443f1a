/*
 * Attaches emoji handling to one EditText: construction registers a text watcher and installs an
 * editable factory shared by every helper, created once under a lock. The wrap methods put key
 * listeners and input connections inside emoji-aware wrappers unless they are already wrapped.
 * setEnabled switches the watcher, first removing its pending init callback from EmojiCompat under
 * the write lock, and reprocesses the text when it is turned on.
 */
package app.emoji

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import common.HelperBase
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.internal.Intrinsics

class EmojiEditTextHelper(@JvmField val editText: EditText) : HelperBase(7) {

    @JvmField
    val textWatcher = EmojiTextWatcher(editText)

    init {
        editText.addTextChangedListener(textWatcher)
        // The outer check skips the lock once the factory exists, and the inner check stops two
        // helpers built at the same time from each creating one.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // If the lookup fails, the error is swallowed, watcherClass stays unset,
                        // and the factory is still published.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {}
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    override fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener is EmojiKeyListener) {
            return listener
        }
        // A null listener stays null, and a NumberKeyListener is returned unwrapped.
        return if (listener == null) null else
            if (listener is NumberKeyListener) listener else
                EmojiKeyListener(listener)
    }

    override fun wrapInputConnection(
            connection: InputConnection?,
            info: EditorInfo?
    ): InputConnection? {
        return if (connection is EmojiInputConnection) connection else
            EmojiInputConnection(editText, connection, info)
    }

    override fun setEnabled(enabled: Boolean) {
        val watcher = textWatcher
        // Setting the state it already has does nothing, so EmojiCompat is not touched.
        if (watcher.enabled != enabled) {
            // Detach the pending init callback before switching state
            if (watcher.initCallback != null) {
                val emojiCompat = EmojiCompat.get()
                val callback = watcher.initCallback
                Intrinsics.checkNotNull(callback, "initCallback cannot be null")
                val lock: ReentrantReadWriteLock = emojiCompat.mInitLock
                lock.writeLock().lock()
                try {
                    emojiCompat.mInitCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            // Enabling reprocesses the existing text at the current load state, while disabling
            // leaves the text as it is.
            if (enabled) {
                EmojiTextWatcher.processText(watcher.editText,
                                             EmojiCompat.get().getLoadState())
            }
        }
    }
}
