// Stand-in for AndroidX SQLite's SupportSQLiteProgram (invented package name): the program that arguments are bound to, the same type as app.db.sql.StatementBinder.
package sql;

import app.db.sql.StatementBinder;

public interface SqlProgram extends StatementBinder {
}
