package app.db.statement;

import android.database.sqlite.SQLiteDatabase;

import db.StatementWrapper;

/**
 * The database that shared statements are compiled against.
 */
public class Database {

    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    // Statements can only be handed out while the database is open.
    public void checkAccess() {
        // The path in the message tells apart which database was already closed.
        if (!database.isOpen()) {
            throw new IllegalStateException("Database " + database.getPath() + " is closed");
        }
    }

    public StatementWrapper compileStatement(String sql) {
        // Each call compiles the SQL anew, and it does not check that the database is open.
        return new StatementWrapper(database.compileStatement(sql));
    }
}
