package enet.encrypt;

import enet.encrypt.exceptions.EncryptConfigLoadException;
import enet.logger.CLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Singleton class representing the configuration of EncryptMessage.
 * 
 *
 */
public class EncryptConfig  {
	
	/** Encrypt Configuration object.
	 */
	private static EncryptConfig encryptConfig = null;

	/** Encrypt properties. */
	private static Properties encryptProperties = new Properties();
	
	/** Encrypt property filename. */
	private static final String ENCRYPT_PROPERTY_NAME  = "encrypt.properties";
	
	/**
	 * Method to retrieve the single instance of this class.
	 * 
	 * @return	A singleton instance of EncryptConfig
	 */
	public static EncryptConfig getInstance() throws EncryptConfigLoadException  {
		// Lazy creation has no synchronization, so two threads calling this first at the same time
		// can each load the file.
		if(encryptConfig == null) {	
			 // If the load fails, the field stays null and the next call tries to read the file
			 // again.
			 encryptConfig = new EncryptConfig();
		}
		return encryptConfig;
	}
	/**
	 * Constructor method
	 */
	private EncryptConfig()  throws EncryptConfigLoadException {
		try(FileInputStream in = new FileInputStream(ENCRYPT_PROPERTY_NAME)){
			// The properties are static and shared by every instance; loading adds to whatever
			// keys are already there.
			encryptProperties.load(in);
		}catch(IOException ioe) {
			// The IOException text is appended directly to the message, with no separator.
			throw new EncryptConfigLoadException("Error while loading the " + ENCRYPT_PROPERTY_NAME + " property file" + ioe);
		}
	}
	
	/**
	 * Returns the property name corresponding to key from the property list. If property is not
	 * available NULL is returned. 
	 * 
	 * @param key	property name.
	 * @return		property value.
	 */
	public String getProperty(String key) {
		return encryptProperties.getProperty(key);
	}
	
	/**
	 * Returns the property corresponding to key from the property list. If property is not 
	 * available, then defaultValue is returned.
	 * 
	 * @param key				The key name.
	 * @param defaultValue		The default value if key is not found.
	 * @return The	String representing the value of the key.
	 * 
	 */
	public String getProperty(String key, String defaultValue) {
		return encryptProperties.getProperty(key,defaultValue);
	}
	
	/**
	 * Sets the given value to the key.
	 * 
	 * @param key	The key name.
	 * @param value	Value corresponding to the key.
	 */
	public void setProperty(String key, String value) {
		// Changes are made in memory only, are seen by every caller of getInstance, and are not
		// written back to the file.
		encryptProperties.setProperty(key, value);
	}
	
	/**
	 * Test method for testing this class.
	 * 
	 * @param args	The list of command line parameters.
	 */
	public static void main(String[] args) throws EncryptConfigLoadException {
		CLogger.getDebugLogger().debug(EncryptConfig.class.getName() + ":main " + "Inside the main module...");
		EncryptConfig.getInstance();
		// Prints the loaded keys and values to standard output.
		encryptProperties.list(System.out);
	}

}
