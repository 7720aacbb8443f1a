/* Stand-in for androidx.recyclerview.widget.RecyclerView.State, which the list hands to its item decorations. */
package recycler;

/**
 * Empty, unlike RecyclerView.State.
 */
public class RecyclerState {
}
