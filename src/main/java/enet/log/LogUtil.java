/*
 * Returns the log4j logger registered under the given name.
 */
package enet.log;

import org.apache.log4j.Logger;

public class LogUtil {
    public static Logger createLogger(String name) {
       return Logger.getLogger(name);
    }
}
