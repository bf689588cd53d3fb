package enet.date;

/**
 * Indicates that there was an error while parsing the date.
 * 
 *
 */
public class DateParseException extends DateException {

	/**
	 * Constructor method
	 * @param s		The message to be passed.
	 */
	public DateParseException(String s) {
		// Carries only a message; no cause is kept.
		super(s);
	}

}
