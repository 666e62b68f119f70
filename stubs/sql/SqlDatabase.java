// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (invented package name): a database that can be closed.
package sql;

public interface SqlDatabase {
    void close();
}
