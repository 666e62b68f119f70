package app.db.sql;

/**
 * A compiled program that a query's arguments are bound to (also named SqlBindTarget); closing it
 * releases the program.
 */
public interface StatementBinder {
  void close();
}
