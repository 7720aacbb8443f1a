// Stand-in for Android's media provider (authority "media", what MediaStore queries reach). Its
// table is filled from the media files in external storage at every call, so a new, changed or
// deleted file shows at once (MediaScannerConnection.scanFile needs nothing more); the query's
// projection, selection with ? args and sort order run in SQLite as on a device.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, title TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, mime_type TEXT, media_type INTEGER, is_music INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, volume_name TEXT,"
                + " is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** Closes the table; a test host calls it before the next test's provider replaces this one. */
    @Override
    public synchronized void shutdown() {
        db.close();
    }

    /** Brings the table in line with the media files now in external storage. */
    private void scan() {
        Map<String, String> known = new HashMap<>();
        try (Cursor c = db.rawQuery("SELECT _data, _size || ':' || date_modified FROM files", null)) {
            while (c.moveToNext()) {
                known.put(c.getString(0), c.getString(1));
            }
        }
        File root = Environment.getExternalStorageDirectory();
        List<File> dirs = new ArrayList<>();
        dirs.add(root);
        while (!dirs.isEmpty()) {
            File[] children = dirs.remove(dirs.size() - 1).listFiles();
            for (File f : children == null ? new File[0] : children) {
                String mime = MediaFileInfo.mimeType(f.getName());
                // Hidden directories and those holding .nomedia are scanned too, unlike on a
                // device, where the scanner leaves them out.
                if (f.isDirectory()) {
                    dirs.add(f);
                } else if (mime != null) {
                    String path = f.getPath();
                    long modified = f.lastModified() / 1000;
                    if (!(f.length() + ":" + modified).equals(known.remove(path))) {
                        ContentValues v = new ContentValues();
                        String name = f.getName();
                        File parent = f.getParentFile();
                        int type = mime.startsWith("video/") ? 3 : mime.startsWith("audio/") ? 2 : 1;
                        long duration = type == 1 ? -1 : MediaFileInfo.durationMs(f);
                        v.put("_data", path);
                        v.put("_display_name", name);
                        v.put("title", MediaFileInfo.title(f));
                        v.put("_size", f.length());
                        v.put("duration", duration < 0 ? null : duration);
                        // date_added takes the file's modified time, and it is rewritten whenever
                        // the file changes, whereas a device's provider stores when the row was
                        // first added.
                        v.put("date_added", modified);
                        v.put("date_modified", modified);
                        v.put("mime_type", mime);
                        v.put("media_type", type);
                        v.put("is_music", type == 2 ? 1 : 0);
                        v.put("bucket_id", parent.getPath().toLowerCase().hashCode());
                        v.put("bucket_display_name", parent.getName());
                        v.put("relative_path", parent.getPath().substring(Math.min(root.getPath().length() + 1,
                                parent.getPath().length())) + "/");
                        v.put("volume_name", "external_primary");
                        // Rows changed by a scan notify no observer, while on a device a scan
                        // notifies the media URIs.
                        if (db.update("files", v, "_data = ?", new String[]{path}) == 0) {
                            db.insert("files", null, v);
                        }
                    }
                }
            }
        }
        for (String gone : known.keySet()) {
            db.delete("files", "_data = ?", new String[]{gone});
        }
    }

    /** The rows a URI names (content://media/<volume>/video|audio|images/media[/id] or .../file[/id]) and the caller's selection. */
    private String where(Uri uri, String selection, String[] args, List<String> outArgs) {
        List<String> parts = new ArrayList<>();
        List<String> segments = uri.getPathSegments();
        // The volume segment is never read, so any volume name, even internal, reaches the one
        // table of external files.
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        if (!kind.equals("file")) {
            parts.add("media_type = ?");
            outArgs.add(kind.equals("video") ? "3" : kind.equals("audio") ? "2" : "1");
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            parts.add("_id = ?");
            outArgs.add(last);
        }
        if (selection != null && !selection.isEmpty()) {
            parts.add("(" + selection + ")");
            if (args != null) {
                outArgs.addAll(List.of(args));
            }
        }
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        Cursor c = db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        scan();
        List<String> args = new ArrayList<>();
        return db.update("files", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    /** Deletes the rows and their files, as the media provider does. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        String[] whereArgs = args.toArray(new String[0]);
        try (Cursor c = db.query("files", new String[]{"_data"}, where, whereArgs, null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        int count = db.delete("files", where, whereArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public synchronized String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            // A collection URI gives null here, or a row's type when it holds one file, where a
            // device's provider names a directory type for collections.
            return c.getCount() == 1 && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Unlike a device's provider, which adds a row and returns its URI, this adds nothing and
     * returns null to every caller.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The app adds media by writing files and scanning them; rows come from the files.
        return null;
    }
}
