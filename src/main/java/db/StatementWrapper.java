/*
 * Wraps an SQLiteStatement as a ProgramWrapper and runs it as an update or delete, returning the
 * number of affected rows.
 */
package db;

import android.database.sqlite.SQLiteStatement;

public class StatementWrapper extends ProgramWrapper {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }
}
