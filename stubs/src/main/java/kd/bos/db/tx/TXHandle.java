// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.db.tx;

/** The in-memory store has no transactions, so there is nothing to roll back. */
public class TXHandle implements AutoCloseable {

    public void markRollback() {
    }

    @Override
    public void close() {
    }
}
