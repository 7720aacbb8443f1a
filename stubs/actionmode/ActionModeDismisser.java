// Stand-in for androidx.appcompat.view.ActionMode as its close button uses it: dismiss = finish.
package actionmode;

public interface ActionModeDismisser {
    void dismiss();
}
