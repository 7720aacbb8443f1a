/*
 * Forwards the field's whole current text as a String on every change; only onTextChanged does
 * anything. Kind 2 calls filterItems on the SearchFragment held in target. Every other kind, not
 * only 3, goes to the function in UtilsFunctionKt.secondarySetting.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import ui.media.SearchFragment;
import kotlin.jvm.functions.Function1;

/**
 * Search typing. Kind 2 is SearchFragment's own field and filters its list; kind 3 is
 * MainActivity's toolbar field and hands the text to the search screen that registered
 * secondarySetting (none while search is closed).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 2:
                ((SearchFragment) target).filterItems(s.toString());
                return;
            default:
                // The function is read once into a local, so it cannot be cleared between the null
                // check and the call.
                Function1<Object, ?> search = UtilsFunctionKt.secondarySetting;
                // While the field is null the typed text is simply not delivered anywhere.
                if (search != null) {
                    search.invoke(s.toString());
                }
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
