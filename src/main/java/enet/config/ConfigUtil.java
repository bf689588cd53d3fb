/*
 * Reads a properties file from a filesystem path into a new Config, logging entry and exit, and
 * turns any read or parse failure into a ConfigurationLoadException.
 */
package enet.config;

import enet.constants.ENETGlobalConstants;
import enet.log.LogUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigUtil {

	
	/** Debug logger to log debug messages. */
	private static Logger debugLog = LogUtil.createLogger(ENETGlobalConstants.ENET_DEBUG_LOGGER);
	
	private ConfigUtil() { }
	
	public static Config getConfiguration(String propertyFileName) throws ConfigurationLoadException
	{
		/** Properties object to store the properties. */
		Properties properties = new Properties();
		
		
		debugLog.info("Entered getConfiguration");
		// Try-with-resources closes the stream even when load throws.
		try(FileInputStream in = new FileInputStream(propertyFileName)){
			properties.load(in);
		}catch(IOException e){
			debugLog.debug("ConfigUtil:Error while loading the "+ propertyFileName + " property file" + e);
			// The IOException is only appended to the message text, not kept as a cause.
			throw new ConfigurationLoadException("Error while loading the "+ propertyFileName + " property file" + e);
		}
		debugLog.info("Exited getConfiguration");
		return new Config(properties);
	}
}
