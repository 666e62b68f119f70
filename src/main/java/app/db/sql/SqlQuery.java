/*
 * Contract for a query that supplies SQL text and binds its arguments.
 */
package app.db.sql;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlQuery {
  String getSql();

  void bindTo(SupportSQLiteProgram binder);
}
