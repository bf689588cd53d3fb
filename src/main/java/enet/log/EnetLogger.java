/*
 * Provides static logging over log4j. The private constructor loads EnetLog.properties through
 * ConfigUtil, reads the enet.loggername property and stores that log4j logger in the static
 * defaultLogger. The single-argument log methods write to defaultLogger. getInstance builds the
 * one instance lazily on its first call. The two-argument methods skip the configuration and look
 * up a logger by name on each call.
 */
package enet.log;

import enet.config.Config;
import enet.config.ConfigUtil;
import enet.config.ConfigurationLoadException;
import enet.util.StringUtil;

import org.apache.log4j.Logger;

public class EnetLogger {
   private static Logger defaultLogger  = null;
   private static final String DEFAULT_LOGGER_CONFIG_FILE_NAME = "EnetLog.properties";
   private static final String DEFAULT_LOGGER_CONFIG_NAME = "enet.loggername";
   private static EnetLogger enetLogger = null;
   
   /**
    * If loading the configuration throws ConfigurationLoadException, enetLogger stays null, so the
    * next getInstance call tries the load again.
    */
   private EnetLogger() throws ConfigurationLoadException {
    String name = DEFAULT_LOGGER_CONFIG_FILE_NAME;
    String loggerName = null;
    name = StringUtil.checkNull(name);
    Config properties = ConfigUtil.getConfiguration(name); 
    loggerName = properties.getProperty(DEFAULT_LOGGER_CONFIG_NAME);
    // A missing "enet.loggername" property leaves loggerName null, which is passed to log4j as
    // is.
    defaultLogger = Logger.getLogger( loggerName );
   }

   public static EnetLogger getInstance() throws ConfigurationLoadException {
      if(enetLogger == null) {
         enetLogger =  new EnetLogger();
      }
      
      return enetLogger;
   }
   //default log methods
   public synchronized static void debug(String data) {
		// Only the constructor assigns defaultLogger, so getInstance must have returned before any
		// single-argument method is called; until then this dereferences null.
		defaultLogger.debug(data);
	}
	public synchronized static void info(String data) {
		defaultLogger.info(data);
	}
	public synchronized static void warn(String data) {
		defaultLogger.warn(data);
	}
	public synchronized static void error(String data) {
		defaultLogger.error(data);
	}
	public synchronized static void fatal(String data) {
		defaultLogger.fatal(data);
	}
	
	//user specified log methods
	public static void debug(String loggerName, String data) {
		// log4j returns the same logger for the same name, so a lookup on each call still gives
		// one shared logger per name.
		Logger l = Logger.getLogger(loggerName);
		l.debug(data);
	}
	public static void info(String loggerName, String data) {
		Logger l = Logger.getLogger(loggerName);
		l.info(data);
	}
	public static void warn(String loggerName, String data) {
		Logger l = Logger.getLogger(loggerName);
		l.warn(data);
	}
	public static void error(String loggerName, String data) {
		Logger l = Logger.getLogger(loggerName);
		l.error(data);
	}
	public static void fatal(String loggerName, String data) {
		Logger l = Logger.getLogger(loggerName);
		l.fatal(data);
	}
}
