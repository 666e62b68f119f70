package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings: key/value pairs in the table ui2(k, v).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version leaves ui2 exactly as it was.
        super(context, "solnonia.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ui2 (k TEXT PRIMARY KEY, v TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The value stored under key, or null when there is none. */
    public String readEntry(SQLiteDatabase db, String key) {
        // The key is bound as an argument, so quotes or percent signs in it match literally.
        try (Cursor c = db.rawQuery("SELECT v FROM ui2 WHERE k = ?", new String[]{key})) {
            // moveToFirst is false when no row exists; a stored NULL v also comes back as null, so
            // readValue cannot tell the two apart.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public String readValue(SQLiteDatabase db, String key, String defValue) {
        String value = readEntry(db, key);
        return value != null ? value : defValue;
    }

    public void writeValue(SQLiteDatabase db, String key, String value) {
        // k is the primary key, so an existing key has its value overwritten rather than
        // duplicated.
        db.execSQL("INSERT OR REPLACE INTO ui2 (k, v) VALUES(?, ?)", new Object[]{key, value});
    }

    /** Entries whose key matches the LIKE pattern. */
    public Map<String, String> findByKey(SQLiteDatabase db, String pattern) {
        // % and _ in pattern are wildcards, and SQLite LIKE ignores case for ASCII letters by
        // default.
        return find(db, "SELECT k, v FROM ui2 WHERE k LIKE ?", new String[]{pattern});
    }

    /** Entries whose key matches the LIKE pattern and whose value is value. */
    public Map<String, String> findByKeyAndValue(SQLiteDatabase db, String pattern, String value) {
        return find(db, "SELECT k, v FROM ui2 WHERE k LIKE ? AND v = ?", new String[]{pattern, value});
    }

    private Map<String, String> find(SQLiteDatabase db, String sql, String[] args) {
        Map<String, String> values = new HashMap<>();
        // Keys are unique in ui2, so put never overwrites an earlier row.
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) values.put(c.getString(0), c.getString(1));
        }
        return values;
    }
}
