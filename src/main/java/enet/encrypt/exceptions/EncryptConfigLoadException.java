package enet.encrypt.exceptions;

import enet.config.ConfigurationLoadException;

/**
 * Exception to indicate some error while loading the encrypt configuration.
 * 
 *
 */
public class EncryptConfigLoadException extends ConfigurationLoadException {

	/**
	 * Constructor method.
	 * 
	 * @param message		The message to be displayed.
	 */	
	public EncryptConfigLoadException(String message) {
		// The message is passed on unchanged; no cause is kept.
		super(message);
	}
	
}
