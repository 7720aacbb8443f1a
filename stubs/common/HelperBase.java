// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper.HelperInternal: the base the helper
// overrides; by itself it leaves listeners and connections as they are.
package common;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class HelperBase {
    public HelperBase(int kind) {
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        return listener;
    }

    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }

    public void setEnabled(boolean enabled) {
    }
}
