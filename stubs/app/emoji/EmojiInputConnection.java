// Stand-in for androidx.emoji2.viewsintegration.EmojiInputConnection: the wrapped input connection.
package app.emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class EmojiInputConnection extends InputConnectionWrapper {
    /**
     * editText and info are ignored and nothing is overridden, unlike androidx, where deleting
     * surrounding text can remove a whole emoji.
     */
    public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo info) {
        super(connection, false);
    }
}
