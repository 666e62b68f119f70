// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (androidx.sqlite is not in this build): a database that can be closed.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
    void close();
}
