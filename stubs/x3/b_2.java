// Stand-in for the FilePicker library's FilePickerDialog under its shrunk name: a dialog that lists a
// folder through its filter y (folders first, then files, by name), starting at the root of its
// properties v. A tap on a folder opens it, ".." goes up, and a tap on a file hands its path to the
// selection listener w and closes the dialog. A root that does not exist on this device (such as
// /storage/emulated/0) is taken as the device's external storage, which that path names on a phone.
package x3;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public class b_2 extends Dialog {
    public v3.a v = new v3.a();
    public FileFilter y;
    public DialogSelectionListener w;
    private final LinearLayout rows;
    private final TextView path;
    private File root;

    public b_2(Context context) {
        super(context);
        setTitle("Select a File");
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        path = new TextView(context);
        content.addView(path);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(view -> dismiss());
        content.addView(cancel);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7f)));
    }

    @Override
    public void show() {
        // Shows at once with no storage permission check, whereas the library's dialog first asks
        // for storage permission on Android 6 and later and does not show until it is granted.
        root = v.a.isDirectory() ? v.a : Environment.getExternalStorageDirectory();
        list(root);
        super.show();
    }

    private void list(File folder) {
        path.setText(folder.getAbsolutePath());
        rows.removeAllViews();
        if (!folder.equals(root) && folder.getParentFile() != null) {
            addRow("..", view -> list(folder.getParentFile()));
        }
        File[] files = folder.listFiles(y);
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File file : files) {
            if (file.isDirectory()) {
                addRow(file.getName() + "/", view -> list(file));
            } else {
                // A tap picks the file and closes at once. The library's dialog instead ticks a
                // checkbox and returns the choice only when its Select button is pressed.
                addRow(file.getName(), view -> {
                    dismiss();
                    if (w != null) {
                        w.onSelectedFilePaths(new String[]{file.getAbsolutePath()});
                    }
                });
            }
        }
    }

    private void addRow(String name, View.OnClickListener onTap) {
        TextView row = new TextView(getContext());
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        row.setTextSize(16);
        row.setText(name);
        row.setOnClickListener(onTap);
        rows.addView(row);
    }
}
