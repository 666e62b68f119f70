/*
 * Runs against an in-memory SQLite table that setUp rebuilds before each test with four rows, one
 * of them with a NULL key. The tests check four things: that DatabaseWrapper reads rows with bound
 * arguments, that BindArgs objects come back out of a shared pool and the pool is trimmed, that
 * StatementHolder gives a statement to only one caller at a time, and that SimpleSqlQuery resolves
 * function calls by numeric type code.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.sql.SimpleSqlQuery;
import app.db.statement.BindArgs;
import app.db.statement.Database;
import app.db.statement.StatementHolder;

import expr.Expression;
import expr.FunctionCall;
import expr.Scope;
import expr.TypeCode;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlWrappersTest {
    private SQLiteDatabase sqlite;

    @Before
    public void setUp() {
        // A null factory gives a fresh in-memory database, so no test sees another test's writes.
        sqlite = SQLiteDatabase.create(null);
        sqlite.execSQL("CREATE TABLE t (k TEXT, v INTEGER)");
        sqlite.execSQL("INSERT INTO t VALUES ('a', 1), ('b', 2), ('c', 3), (NULL, 4)");
    }

    /**
     * Formats each row as its key (or "-" for NULL) followed by v, separated by spaces. It closes
     * the cursor, so each call needs a newly opened cursor.
     */
    private static String rows(Cursor cursor) {
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) {
            out.append(cursor.isNull(0) ? "-" : cursor.getString(0)).append(cursor.getLong(1)).append(' ');
        }
        cursor.close();
        return out.toString().trim();
    }

    @Test
    public void queryReadsRowsWithBoundArgsAndThePooledQueryIsReused() {
        DatabaseWrapper wrapper = new DatabaseWrapper(sqlite);
        // With v > 1 and k <> 'c', row a1 fails the first test and c3 fails the second. The NULL
        // row passes only through IS NULL, which leaves "b2 -4".
        BindArgs query = BindArgs.obtain("SELECT k, v FROM t WHERE v > ? AND (k <> ? OR k IS NULL) ORDER BY v", 2);
        query.bindLong(1, 1);
        query.bindString(2, "c");
        assertEquals("b2 -4", rows(wrapper.query(query)));
        // Recycling puts the object back in the pool, which the next obtain depends on.
        query.recycle();

        // The smallest pooled capacity that fits is taken back out of the pool.
        BindArgs again = BindArgs.obtain("SELECT k, v FROM t WHERE k IS ?", 1);
        assertSame(query, again);
        again.bindNull(1);
        // k IS NULL matches only the row with v = 4.
        assertEquals("-4", rows(wrapper.query(again)));
        assertEquals("a1 b2 c3 -4", rows(wrapper.rawQuery("SELECT k, v FROM t ORDER BY v")));
    }

    @Test
    public void poolPastFifteenKeepsTheTenSmallest() {
        // POOL is static and other tests fill it, so it is cleared to make the result depend only
        // on this loop.
        BindArgs.POOL.clear();
        for (int capacity = 1; capacity <= 16; capacity++) {
            new BindArgs(capacity).recycle();
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), new ArrayList<>(BindArgs.POOL.keySet()));
    }

    @Test
    public void sharedStatementGoesToOneCallerAtATime() {
        StatementHolder holder = new StatementHolder(new Database(sqlite)) {
            @Override
            public String getSql() {
                return "UPDATE t SET v = v + 10 WHERE v < ?";
            }
        };
        StatementWrapper first = holder.acquire();
        StatementWrapper second = holder.acquire();
        assertNotSame(first, second);
        first.statement.bindLong(1, 3);
        // v < 3 matches the rows with v = 1 and v = 2, so two rows change.
        assertEquals(2, first.executeUpdate());
        holder.release(second);
        // Releasing the other wrapper does not free first, so acquire still returns a different
        // object.
        assertNotSame(first, holder.acquire());
        holder.release(first);
        assertSame(first, holder.acquire());
    }

    @Test
    public void registryResolvesFunctionCallsByTypeCode() {
        SimpleSqlQuery registry = new SimpleSqlQuery();
        ArrayList<Expression> args = new ArrayList<>(Arrays.asList(new Expression(" Hola ")));
        // The function is named by the type code's number written as a string.
        String upper = Integer.toString(TypeCode.UPPER.code);
        assertEquals(" HOLA ", registry.resolve(new Scope(), new FunctionCall(upper, args)).value);
        Expression plain = new Expression(5);
        // An expression that is not a call resolves to the same instance.
        assertSame(plain, registry.resolve(new Scope(), plain));
    }
}
