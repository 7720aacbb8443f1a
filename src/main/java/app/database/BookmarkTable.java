/*
 * Stores bookmarks in bookmarks.db, one SQLite table per folder, each created on demand by open
 * rather than in onCreate. The constructor opens the root folder; to work in another folder a
 * caller sets currentFolder and calls open again, since rows, add and delete all use tableName.
 * delete keeps the numbering dense by moving every later row's oid down one and renaming the
 * tables of the folders nested under them to match.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvotia.video.player.music.player.hd.videos.R;

import java.util.ArrayList;

/**
 * The bookmarks: one table per folder, named after it. The root folder's name is
 * R.string.bookmarks_root_folder, and the folder kept in row n of folder F is F_n. Rows are numbered
 * by oid from 1 with no gaps, so the list's positions find them.
 */
public final class BookmarkTable extends SQLiteOpenHelper {
    /**
     * Changing it has no effect until open runs again.
     */
    public String currentFolder;
    public SQLiteDatabase database;
    /** The quoted table name of currentFolder, as open() set it. */
    public String tableName;

    public BookmarkTable(Context context) {
        super(context, "bookmarks.db", null, 1);
        currentFolder = context.getString(R.string.bookmarks_root_folder);
        database = getWritableDatabase();
        open();
    }

    /**
     * Left empty because tables are created per folder in open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Makes currentFolder's table the current one, created empty the first time. */
    public void open() {
        // Double quotes make the folder name an SQL identifier, so names with spaces work.
        tableName = "\"" + currentFolder + "\"";
        database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (type TEXT, title TEXT, path TEXT, icon BLOB)");
    }

    /** The current folder's rows (type, title, path, icon) in oid order. */
    public Cursor rows() {
        // Ordering by oid gives insertion order, which delete's renumbering preserves.
        return database.rawQuery("SELECT type, title, path, icon FROM " + tableName + " ORDER BY oid", null);
    }

    /** type is "link" or "folder". */
    public void add(String type, String title, String path, byte[] icon) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("title", title);
        values.put("path", path);
        values.put("icon", icon);
        // The new row takes the next oid after the largest, so numbering stays gapless after
        // delete's shifts.
        database.insert(tableName, null, values);
    }

    /** Deletes row oid (with its folder's tables); later rows move up one, their folders with them. */
    public void delete(int oid) {
        // Example: deleting oid 2 in folder F drops F_2 and tables such as F_2_1, but not F_20,
        // because the pattern needs an underscore after the 2.
        for (String table : folderTables(currentFolder + "_" + oid)) {
            database.execSQL("DROP TABLE \"" + table + "\"");
        }
        Cursor cursor = database.rawQuery("SELECT max(oid) FROM " + tableName, null);
        // Read before the row is deleted, so last is the old highest oid.
        int last = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        database.delete(tableName, "oid = ?", new String[]{String.valueOf(oid)});
        // Example: with oids 1 to 5 and oid 2 deleted, rows 3, 4 and 5 become 2, 3 and 4 in
        // ascending order, so each target oid is already free when it is taken.
        for (int n = oid + 1; n <= last; n++) {
            database.execSQL("UPDATE " + tableName + " SET oid = ? WHERE oid = ?", new Object[]{n - 1, n});
            String from = currentFolder + "_" + n;
            for (String table : folderTables(from)) {
                // The part of the name after from is kept, so F_3_1 becomes F_2_1 and the whole
                // subtree follows its row.
                database.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + currentFolder + "_" + (n - 1) + table.substring(from.length()) + "\"");
            }
        }
    }

    /** The tables of folder and of every folder inside it. */
    private ArrayList<String> folderTables(String folder) {
        ArrayList<String> tables = new ArrayList<>();
        // The backslash is escaped first so the escapes added for _ and % are not doubled; _ and %
        // are LIKE wildcards and must match literally.
        String pattern = (folder + "_").replace("\\", "\\\\").replace("_", "\\_").replace("%", "\\%") + "%";
        // name = ? finds the folder's own table, and LIKE finds only names that start with the
        // folder name followed by an underscore.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND (name = ? OR name LIKE ? ESCAPE '\\')",
                new String[]{folder, pattern});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        return tables;
    }
}
