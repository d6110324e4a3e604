// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.logging;

public interface Log {

    void info(String msg);

    void error(String msg);

    void error(String msg, Throwable t);
}
