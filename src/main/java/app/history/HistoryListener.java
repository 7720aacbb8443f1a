package app.history;

/**
 * What the history list's adapter keeps as its extra: the HistoryActivity whose row menus act on it.
 */
public interface HistoryListener {
}
