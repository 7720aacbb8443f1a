/*
 * Stand-in for androidx.appcompat.app.AlertDialog.Builder: collects title, message, view, single
 * choice items and buttons in params; create() makes the dialog from them. A button click calls its
 * listener, then the dialog closes; an item click calls the item listener with the item's index.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ui.AlertParams;
import ui.MessageDialog;

public class AlertBuilder {
    public final AlertParams params;
    private final Context context;
    private final int theme;

    public AlertBuilder(Context context, int theme) {
        this(context, theme, new AlertParams());
    }

    protected AlertBuilder(Context context, int theme, AlertParams params) {
        this.context = context;
        this.theme = theme;
        this.params = params;
    }

    public AlertBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.checkedItem = checkedItem;
        params.itemListener = listener;
        return this;
    }

    /**
     * Unlike AlertDialog.Builder.create, no cancelable flag or cancel, dismiss or key listener is
     * applied, so the dialog keeps MessageDialog's defaults.
     */
    public MessageDialog create() {
        MessageDialog dialog = new MessageDialog(context, theme);
        dialog.setTitle(params.title);
        dialog.setMessage(params.message);
        View view = params.view;
        if (params.items != null) {
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, params.items));
            list.setItemChecked(params.checkedItem, true);
            DialogInterface.OnClickListener listener = params.itemListener;
            list.setOnItemClickListener((parent, row, position, id) -> {
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
            });
            view = list;
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        return dialog;
    }
}
