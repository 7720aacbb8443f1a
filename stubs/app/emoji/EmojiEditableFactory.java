// Stand-in for androidx.emoji2.viewsintegration.EmojiEditableFactory: the shared Editable.Factory
// (instance, made under lock; watcherClass = DynamicLayout's ChangeWatcher when found).
package app.emoji;

import android.text.Editable;

/**
 * There is no newEditable override here, so it gives a plain Editable, unlike androidx, which
 * wraps the text in a SpannableBuilder when watcherClass is set.
 */
public class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;
}
