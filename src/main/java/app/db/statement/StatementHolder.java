/*
 * Caches one compiled statement per holder and lends it to one caller at a time, tracked by the
 * inUse flag. Callers must pass whatever acquire returned back to release, or the cached statement
 * stays marked in use.
 */
package app.db.statement;

import db.StatementWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StatementHolder {

    public final Database database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile StatementWrapper cachedStatement;

    public StatementHolder(Database database) {
        this.database = database;
    }

    public abstract String getSql();

    // Hands out the cached statement to one caller at a time; concurrent callers get a freshly compiled one.
    public StatementWrapper acquire() {
        database.checkAccess();
        // A caller that loses this compare-and-set gets a freshly compiled statement instead of
        // waiting.
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                String sql = getSql();
                cachedStatement = database.compileStatement(sql);
            }
            return cachedStatement;
        } else {
            String sql = getSql();
            return database.compileStatement(sql);
        }
    }

    public void release(StatementWrapper statement) {
        // Identity comparison: only the cached statement clears inUse, so releasing a fresh
        // statement changes nothing.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }
}
