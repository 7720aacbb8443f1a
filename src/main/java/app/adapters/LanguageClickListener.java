/*
 * Makes the clicked language the only selected one. It clears selected on every entry of
 * SelectLanguageActivity's language list and sets it on the clicked position. It then stores that
 * entry's languageCode as defaultLanguage and redraws the activity's adapter.
 */
package app.adapters;

import android.view.View;

import callbacks.ConsentInfoCallback;

import com.jalvotia.videodownloader.Models.LangModel;
import com.jalvotia.videodownloader.activities.SelectLanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;

    public LanguageClickListener(MultiViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View holder) {
        // Requires the adapter's extra to be a ConsentInfoCallback whose activity is a
        // SelectLanguageActivity, as set by the type-0 constructor.
        ConsentInfoCallback callback = (ConsentInfoCallback) this.adapter.extra;

        for (int i = 0; i < ((SelectLanguageActivity) callback.activity).languages.size(); ++i) {
            ((LangModel) ((SelectLanguageActivity) callback.activity).languages.get(i)).selected = false;
        }

        ((LangModel) ((SelectLanguageActivity) callback.activity).languages.get(this.position)).selected = true;
        ((SelectLanguageActivity) callback.activity).defaultLanguage = ((LangModel) ((SelectLanguageActivity) callback.activity).languages.get(this.position)).languageCode;
        ((SelectLanguageActivity) callback.activity).adapter.notifyDataSetChanged();
    }
}
