/*
 * Holds SQL text plus typed bind arguments, which it later replays onto a SupportSQLiteProgram.
 * obtain takes an instance from a shared pool keyed by capacity, or allocates a new one. The bind
 * methods record values at 1-based indices, bindTo copies them out, and recycle returns the
 * instance to the pool.
 */
package app.db.statement;

import app.db.sql.SqlQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import db.ProgramWrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BindArgs implements SqlQuery, SupportSQLiteProgram {

    public static final int TYPE_NULL = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_BLOB = 5;

    public final int capacity;
    public volatile String sql;
    public int bindCount;

    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    /**
     * Shared across threads and guarded by synchronizing on itself; because it is keyed by
     * capacity, at most one instance per capacity is kept.
     */
    public static final TreeMap<Integer, BindArgs> POOL = new TreeMap<>();

    public BindArgs(int capacity) {
        this.capacity = capacity;
        // Arrays get capacity + 1 slots because SQLite bind indices start at 1, so slot 0 is never
        // used.
        types = new int[capacity + 1];
        longs = new long[capacity + 1];
        doubles = new double[capacity + 1];
        strings = new String[capacity + 1];
        blobs = new byte[capacity + 1][];
    }

    // Reuses the smallest pooled instance that can hold bindCount arguments, if any.
    public static BindArgs obtain(String sql, int bindCount) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity at or above bindCount; with a pool of {4,
            // 8} and a bindCount of 5, the 8-slot instance is used and removed so no other caller
            // gets it.
            Map.Entry<Integer, BindArgs> entry = POOL.ceilingEntry(bindCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                BindArgs args = entry.getValue();
                args.sql = sql;
                args.bindCount = bindCount;
                return args;
            }
        }
        // On a pool miss, the new instance is sized exactly to bindCount.
        BindArgs newArgs = new BindArgs(bindCount);
        newArgs.sql = sql;
        newArgs.bindCount = bindCount;
        return newArgs;
    }

    public void bindNull(int index) {
        types[index] = TYPE_NULL;
    }

    public void bindLong(int index, long value) {
        types[index] = TYPE_LONG;
        longs[index] = value;
    }

    public void bindString(int index, String value) {
        types[index] = TYPE_STRING;
        strings[index] = value;
    }

    // Returns this instance to the pool; when the pool grows too large, the largest entries are dropped.
    public void recycle() {
        synchronized (POOL) {
            // An instance already pooled under the same capacity is replaced and dropped.
            POOL.put(capacity, this);

            int max = 15;
            // Trimming starts only above 15 entries and cuts the pool back to 10, removing the
            // largest capacities first; 16 entries lose their 6 largest.
            if (POOL.size() > max) {
                int excess = POOL.size() - 10;
                Iterator<Integer> i = POOL.descendingKeySet().iterator();
                while (excess-- > 0) {
                    i.next();
                    i.remove();
                }
            }
        }
    }

    @Override
    public void bindTo(SupportSQLiteProgram binder) {
        // Only indices 1 to bindCount are replayed, and binder must be a ProgramWrapper or the
        // cast fails.
        for (int i = 1; i <= bindCount; i++) {
            // A type of 0, as in a slot never bound on a fresh instance, matches no case and is
            // skipped.
            switch (types[i]) {
                case TYPE_NULL:
                    ((ProgramWrapper) binder).program.bindNull(i);
                    break;
                case TYPE_LONG:
                    ((ProgramWrapper) binder).program.bindLong(i, longs[i]);
                    break;
                case TYPE_DOUBLE:
                    ((ProgramWrapper) binder).program.bindDouble(i, doubles[i]);
                    break;
                case TYPE_STRING:
                    ((ProgramWrapper) binder).program.bindString(i, strings[i]);
                    break;
                case TYPE_BLOB:
                    ((ProgramWrapper) binder).program.bindBlob(i, blobs[i]);
                    break;
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Closing leaves the pool untouched; only recycle returns the instance.
     */
    @Override
    public void close() {
    }
}
