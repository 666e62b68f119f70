// Stand-in for AndroidX SQLite's SupportSQLiteProgram (androidx.sqlite is not in this build): a compiled program that a query's arguments are bound to; closing it releases the program.
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
    void close();
}
