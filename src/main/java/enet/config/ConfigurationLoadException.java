package enet.config;

/**
 * Exception to indicate some error while loading the configuration.
 * 
 *
 */
public class ConfigurationLoadException extends Exception {

	/**
	 * Constructor method.
	 * 
	 * @param message		The message to be displayed.
	 */	
	public ConfigurationLoadException(String message) {
		// Carries only a message; no cause is kept.
		super(message);
	}
	
}
