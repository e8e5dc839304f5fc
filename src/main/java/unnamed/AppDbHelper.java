package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database file. No table is read anywhere (the app list is cached with Paper, see
 * AppCache), so creating the file is all it does.
 */
public final class AppDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "stronglock.db";
    private static final int DB_VERSION = 1;

    private static AppDbHelper instance;

    private AppDbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized AppDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppDbHelper(context);
        }
        return instance;
    }

    /**
     * Opens the database, which creates the file on the first call.
     */
    public void createDbIfNotExist() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
