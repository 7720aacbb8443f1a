/* Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener (onRefresh is dispatchRefresh). */
package refresh;

public interface RefreshListener {
    void dispatchRefresh();
}
