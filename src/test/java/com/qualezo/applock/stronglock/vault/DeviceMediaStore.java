package com.qualezo.applock.stronglock.vault;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The device's media store (authority "media") as the phone's media scanner fills it: one table for
 * images and one for videos, rows keyed by the file path (_data), with the folder as the bucket.
 * Queries take the caller's projection, selection and order. A scan of a path (what the app asks
 * the scanner for after moving a file) adds the file if it exists and drops its row if it is gone.
 */
public class DeviceMediaStore extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
            + " title TEXT, bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT, _size INTEGER, mime_type TEXT,"
            + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, width INTEGER, height INTEGER,"
            + " orientation INTEGER, duration INTEGER, media_type INTEGER, volume_name TEXT, is_pending INTEGER DEFAULT 0,"
            + " is_trashed INTEGER DEFAULT 0";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        return true;
    }

    /** Images, videos, or (for the files table) whichever of the two the path's kind is. */
    private static String table(Uri uri) {
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        return "video".equals(kind) ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        if (uri.getPathSegments().size() > 3) {
            builder.appendWhere("_id = " + ContentUris.parseId(uri));
        }
        return builder.query(db, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = describe(new File(values.getAsString(MediaStore.MediaColumns.DATA)), table(uri));
        row.putAll(values);
        long id = db.insertWithOnConflict(table(uri), null, row, SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** What the scanner reads from the file itself. */
    private static ContentValues describe(File file, String table) {
        ContentValues row = new ContentValues();
        boolean video = "video".equals(table);
        String name = file.getName();
        File folder = file.getParentFile();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put("bucket_id", String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()));
        row.put("bucket_display_name", folder.getName());
        row.put("_size", file.length());
        row.put("mime_type", video ? "video/mp4" : "image/jpeg");
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        row.put("media_type", video ? 3 : 1);
        row.put("volume_name", "external_primary");
        return row;
    }

    /** The scanner's answer to a scan request for one path. */
    public void scan(File file) {
        for (String table : new String[]{"images", "video"}) {
            db.delete(table, "_data = ?", new String[]{file.getAbsolutePath()});
        }
        String name = file.getName().toLowerCase();
        if (file.isFile()) {
            String table = name.endsWith(".mp4") || name.endsWith(".3gp") ? "video" : "images";
            db.insert(table, null, describe(file, table));
        }
    }
}
