package enet.config;

import java.util.Properties;

/**
 * Read and write view over one Properties object; every call goes straight to it, so changes
 * through setProperty show up in all later getProperty calls.
 */
public class Config {

	/** Configuration properties */
	private Properties configuration = null;

	/**
	 * Constructor method.
	 *
	 */

	public Config() { }

	/**
	 * Constructor. Creates the configuration object backed by the given
	 * properties.
	 *
	 * @param configuration
	 *                      Reference to the configuration property.
	 */
	public Config(Properties configuration) {
		// The given object is stored as is, not copied, so outside changes to it are seen here
		// too.
		this.configuration = configuration;
	}

	/**
	 * Returns the property corresponding to key from the property list.
	 * If property is not available then NULL is returned.
	 *
	 * @param key
	 *            property name
	 * @return property value
	 */
	public String getProperty(String key) {
		// With the no-argument constructor the field stays null, so each accessor throws
		// NullPointerException.
		return configuration.getProperty(key);
	}

	/**
	 * Returns the property corresponding to key from the property list.
	 * If property is not available, then defaultValue is returned.
	 *
	 * @param key
	 *                property name.
	 * @param defaultValue
	 *                default value use when the requested property is not available.
	 * @return property value.
	 */
	public String getProperty(String key, String defaultValue) {
		return configuration.getProperty(key, defaultValue);
	} 
	
	public void setProperty(String key, String value) {
		this.configuration.setProperty(key, value);
	}

}
