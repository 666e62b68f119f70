package db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Adapts an SQLiteProgram to SupportSQLiteProgram. Closing the wrapper closes the wrapped program.
 */
public class ProgramWrapper implements SupportSQLiteProgram {

    public final SQLiteProgram program;

    public ProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void close() {
        program.close();
    }
}
