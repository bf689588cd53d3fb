package enet.log;

import org.apache.log4j.Logger;

public class LogUtil {
    private static LogUtil logUtil = null;
    
    /**
     * Same result as calling Logger.getLogger(name) directly.
     */
    public static Logger createLogger(String name) {
       Logger logger = Logger.getLogger(name);
       
       return logger;
    }
}
