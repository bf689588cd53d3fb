/*
 * Checks that DateUtil.getDiffMillis returns the first time minus the second in milliseconds, and
 * rejects a string the pattern cannot parse.
 */
package enet.date.util;

import static org.junit.Assert.assertEquals;

import enet.date.DateParseException;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void givesTheFirstDateMinusTheSecond() throws Exception {
		// Five seconds apart gives 5000, not -5000.
		assertEquals(5000L, DateUtil.getDiffMillis("10:00:05", "10:00:00", "HH:mm:ss"));
	}

	@Test(expected = DateParseException.class)
	public void dateThatDoesNotMatchThePatternIsRefused() throws Exception {
		DateUtil.getDiffMillis("10:00:05", "10.00.00", "HH:mm:ss");
	}
}
