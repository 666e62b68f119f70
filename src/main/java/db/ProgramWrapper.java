package db;

import android.database.sqlite.SQLiteProgram;

import sql.SqlProgram;

/**
 * Adapts an SQLiteProgram to SqlProgram. Closing the wrapper closes the wrapped program.
 */
public class ProgramWrapper implements SqlProgram {

    public final SQLiteProgram program;

    public ProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void close() {
        program.close();
    }
}
