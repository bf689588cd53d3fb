/*
 * Fetches the same three logger names as CLogger. Because log4j keeps one logger per name, both
 * classes hand out the same logger objects.
 */
package enet.logger;

import org.apache.log4j.Logger;

public class NLogger {
	private static Logger debugLogger  = Logger.getLogger("enet.encrypt.debug.logger");
	private static Logger statusLogger = Logger.getLogger("enet.encrypt.status.logger");
	private static Logger healthLogger = Logger.getLogger("enet.encrypt.health.logger");
	
	public static Logger getDebugLogger() {
		return debugLogger;
	}
	
	public static Logger getStatusLogger() {
		return statusLogger;
	}
	
	public static Logger getHealthLogger() {
		return healthLogger;
	}
}
