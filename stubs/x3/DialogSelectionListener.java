// Stand-in for the FilePicker library's DialogSelectionListener: hears the paths picked in the dialog.
package x3;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
