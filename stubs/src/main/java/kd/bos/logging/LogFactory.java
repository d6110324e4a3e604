// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Hands on to java.util.logging. */
public class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(Class<?> type) {
        Logger logger = Logger.getLogger(type.getName());
        return new Log() {
            public void info(String msg) {
                logger.info(msg);
            }

            public void error(String msg) {
                logger.severe(msg);
            }

            public void error(String msg, Throwable t) {
                logger.log(Level.SEVERE, msg, t);
            }
        };
    }
}
