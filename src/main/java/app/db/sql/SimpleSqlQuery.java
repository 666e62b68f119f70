/*
 * Wraps SQL text with bind arguments for SQLite programs, but other constructors reuse the same
 * two Object fields for a handler map and default handler, a connection, a session, or a style and
 * emoji factory pair. Which methods work depends on the constructor: getSql and bindTo expect the
 * String role, while register and resolve expect the map and default-handler role built by the
 * no-argument constructor. resolve sends function calls to a registered handler or the default
 * one, and passes any other expression through unchanged.
 */
package app.db.sql;

import androidx.sqlite.db.SupportSQLiteProgram;

import db.ProgramWrapper;

import text.EmojiFactory;
import text.TextStyleFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import support.SqlConnection;
import support.SqlSession;

import expr.DefaultHandler;
import expr.Expression;
import expr.FunctionCall;
import expr.Handler;
import expr.LengthHandler;
import expr.LowerHandler;
import expr.ReplaceHandler;
import expr.RoundHandler;
import expr.Scope;
import expr.SubstrHandler;
import expr.TrimHandler;
import expr.TypeCode;
import expr.UpperHandler;
import expr.Validator;

public final class SimpleSqlQuery implements SqlQuery {
  // Depending on the constructor: the SQL text, the handler map, a connection or a style factory.
  public final Object sql;
  // Depending on the constructor: the bind arguments, the default handler, a session or an emoji factory.
  public final Object bindArgs;

  /**
   * Builds the handler registry: a fresh map and a default handler, then the built-in handlers in
   * this order, so a later handler replaces an earlier one for any type code they share.
   */
  public SimpleSqlQuery() {
    this.sql = new HashMap<>();
    this.bindArgs = new DefaultHandler();

    this.register(new LengthHandler());
    this.register(new UpperHandler());
    this.register(new LowerHandler());
    this.register(new TrimHandler());
    this.register(new SubstrHandler());
    this.register(new ReplaceHandler());
    this.register(new RoundHandler());
  }

  public SimpleSqlQuery(String sql) {
    this.sql = sql;
    this.bindArgs = null;
  }

  /**
   * The assignment is crossed: the emoji factory goes to bindArgs and the style factory to sql.
   */
  public SimpleSqlQuery(EmojiFactory factory, TextStyleFactory styles) {
    this.bindArgs = factory;
    this.sql = styles;
  }

  public SimpleSqlQuery(SqlConnection connection) {
    this.sql = connection;
    this.bindArgs = null;
  }

  public SimpleSqlQuery(SqlSession session) {
    this.sql = null;
    this.bindArgs = session;
  }

  public static SimpleSqlQuery createDefault() {
    return new SimpleSqlQuery(new EmojiFactory(), new TextStyleFactory());
  }

  @Override
  public String getSql() {
    return (String) this.sql;
  }

  @Override
  public void bindTo(SupportSQLiteProgram program) {
    // A null argument array binds nothing, and the String constructor leaves bindArgs null.
    Object[] sqlArgs = (Object[]) this.bindArgs;

    if (sqlArgs != null) {
      int bindIndex = 0;
      byte[] blobValue;

      for (int count = sqlArgs.length, argIndex = 0; argIndex < count; argIndex++) {
        Object arg = sqlArgs[argIndex];
        // SQLite parameters are 1-based, so the index is bumped before use: {null, 5, "x"} gives
        // bindNull(1), bindLong(2, 5), bindString(3, "x").
        bindIndex++;

        // Every bind goes through the wrapped program, so the argument must be a ProgramWrapper or
        // the cast throws ClassCastException.
        if (arg == null) {
          ((ProgramWrapper) program).program.bindNull(bindIndex);
        } else if (arg instanceof byte[]) {
          blobValue = (byte[]) arg;
          ((ProgramWrapper) program).program.bindBlob(bindIndex, blobValue);
        } else if (arg instanceof Float) {
          ((ProgramWrapper) program).program.bindDouble(bindIndex, ((Float) arg).doubleValue());
        } else if (arg instanceof Double) {
          ((ProgramWrapper) program).program.bindDouble(bindIndex, ((Double) arg).doubleValue());
        } else if (arg instanceof Long) {
          ((ProgramWrapper) program).program.bindLong(bindIndex, ((Long) arg).longValue());
        } else if (arg instanceof Integer) {
          ((ProgramWrapper) program).program.bindLong(bindIndex, ((Integer) arg).intValue());
        } else if (arg instanceof Short) {
          ((ProgramWrapper) program).program.bindLong(bindIndex, ((Short) arg).shortValue());
        } else if (arg instanceof Byte) {
          ((ProgramWrapper) program).program.bindLong(bindIndex, ((Byte) arg).byteValue());
        } else if (arg instanceof String) {
          ((ProgramWrapper) program).program.bindString(bindIndex, (String) arg);
        } else if (arg instanceof Boolean) {
          Boolean boolVal = (Boolean) arg;

          // Booleans become 1 or 0, just as the earlier branches widen Float to double and
          // Integer, Short and Byte to long.
          if (boolVal.booleanValue()) {
            ((ProgramWrapper) program).program.bindLong(bindIndex, 1L);
          } else {
            ((ProgramWrapper) program).program.bindLong(bindIndex, 0L);
          }
        } else {
          // Any other type, such as a Date, is rejected, and the message carries its 1-based
          // index.
          throw new IllegalArgumentException(
              "Cannot bind "
                  + arg
                  + " at index "
                  + bindIndex
                  + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
      }
    }
  }

  public Expression resolve(Scope scope, Expression expression) {
    // Validation runs for every expression, even those returned unchanged.
    Validator.validate(scope);

    if (expression instanceof FunctionCall) {
      FunctionCall fnCall = (FunctionCall) expression;
      ArrayList args = fnCall.args;
      String name = fnCall.name;
      // The call's name is matched as is against the decimal type-code keys written by register,
      // and with no match the default handler takes the call.
      Handler handler =
          ((Map) this.sql).containsKey(name)
              ? (Handler) ((Map) this.sql).get(name)
              : (DefaultHandler) this.bindArgs;
      return handler.apply(name, scope, args);
    }

    return expression;
  }

  public void register(Handler handler) {
    Iterator<TypeCode> iter = handler.keys.iterator();

    while (iter.hasNext()) {
      // A TypeCode with code 7 is stored under the key "7", and registering the same code again
      // overwrites the earlier handler.
      String key = Integer.valueOf(iter.next().code).toString();
      ((Map) this.sql).put(key, handler);
    }
  }
}
