package enet.encrypt.exceptions;

import enet.config.InvalidConfigurationException;

/**
 * Exception message if the encrypt configuration is not correct.
 * 
 *
 */
public class EncryptConfigurationException extends InvalidConfigurationException {

	/**
	 * Constructor method.
	 * 
	 * @param message		Message to be displayed to the user.
	 */
	public EncryptConfigurationException(String message) {
		// The message is passed on unchanged; no cause is kept.
		super(message);
	}
	
}
