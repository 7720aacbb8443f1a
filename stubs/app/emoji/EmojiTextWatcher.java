// Stand-in for androidx.emoji2.viewsintegration.EmojiTextWatcher: processes typed text into emoji spans
// once EmojiCompat has loaded; its load state here is failed (no font), so text stays as typed.
package app.emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public Object initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Emoji spans are made only when the load state is SUCCEEDED, which needs a font this build lacks. */
    public static void processText(EditText editText, int loadState) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This does nothing and never reads enabled, while androidx runs EmojiCompat over the changed
     * range when enabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
