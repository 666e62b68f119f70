/*
 * Wraps an Android SQLiteDatabase behind the SupportSQLiteDatabase interface, exposing its path,
 * close and raw queries. Queries run through a cursor factory. The factory lets the SqlQuery bind
 * its own arguments to the compiled program, wrapped as a ProgramWrapper, before the cursor is
 * created.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.db.sql.SimpleSqlQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.sql.SqlQuery;

public class DatabaseWrapper implements SupportSQLiteDatabase {

    /**
     * A shared empty array is passed as the selection arguments, so every value bound to a query
     * comes from SqlQuery.bindTo.
     */
    public static final String[] emptyArgs = new String[0];
    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public String getPath() {
        return database.getPath();
    }

    @Override
    public void close() {
        database.close();
    }

    public Cursor rawQuery(final String sql) {
        return query(new SimpleSqlQuery(sql));
    }

    public Cursor query(final SqlQuery sqlQuery) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                sqlQuery.bindTo(new ProgramWrapper(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sqlQuery.getSql(), emptyArgs, null);
    }
}
