package refresh;

/* Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener (onRefresh is dispatchRefresh). */
public interface RefreshListener {
    void dispatchRefresh();
}
