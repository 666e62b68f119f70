package app.db.sql;

/**
 * SQL text paired with the arguments it binds to a program.
 */
public interface SqlQuery {
  String getSql();

  void bindTo(StatementBinder binder);
}
