package enet.config;

/**
 * Exception message if the configuration is not correct.
 * 
 *
 */
public class InvalidConfigurationException extends Exception {


	/**
	 * Constructor method.
	 * 
	 * @param message		Message to be displayed to the user.
	 */
	public InvalidConfigurationException(String message) {
		// Carries only a message; no cause is kept.
		super(message);
	}
	
	

}
