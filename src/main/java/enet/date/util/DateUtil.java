package enet.date.util;

import enet.date.DateParseException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 
	 * @param date1		Compared date
	 * @param date2		comparor date
	 * @param pattern	String representing the date pattern for parsing the date.
	 * @return	long value representing the difference between the two date
	 * @throws DateParseException	If there was any error while parsing either of the two dates.
	 */
	public static long getDiffMillis(String date1, String date2, String pattern) throws DateParseException{
		// A new formatter is built on each call, so calls share no formatter state.
		DateFormat df = new SimpleDateFormat(pattern);
		
		Date d1 = null;
		Date d2 = null;
		
		try{
			// Both dates must match the same pattern; a failure in either gives
			// DateParseException.
			d1 = df.parse(date1);
			d2 = df.parse(date2);
		}catch(ParseException pe){
			throw new DateParseException("Error While parsing the date...Exception:" + pe );
		}
		
		// Positive when date1 is later, e.g. "10:00:05" minus "10:00:00" with pattern HH:mm:ss
		// gives 5000.
		return d1.getTime() - d2.getTime();
	}

}
