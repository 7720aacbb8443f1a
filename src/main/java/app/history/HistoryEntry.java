package app.history;

/**
 * A browser history row: title holds the page's link and filePath the time it was opened.
 */
public final class HistoryEntry {
    public String filePath;
    /**
     * Matches COL_ID in MAIN_TABLE and is used to delete this entry's row.
     */
    public int rowId;
    public String title;
}
