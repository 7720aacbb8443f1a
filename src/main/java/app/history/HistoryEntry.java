package app.history;

public final class HistoryEntry {
    public String filePath;
    /**
     * Matches COL_ID in MAIN_TABLE and is used to delete this entry's row.
     */
    public int rowId;
    public String title;
}
