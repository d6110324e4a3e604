// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.db.tx;

public class TX {

    private TX() {
    }

    public static TXHandle required() {
        return new TXHandle();
    }
}
