/*
 * Checks that ThreadUtil.getPriority maps "max" and "min" in any case to the Thread limits and any
 * other name to NORM_PRIORITY.
 */
package enet.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThreadUtilTest {

	@Test
	public void mapsNamesInAnyCaseAndAnythingElseToNormal() {
		assertEquals(Thread.MAX_PRIORITY, ThreadUtil.getPriority("encrypt", "MAX"));
		assertEquals(Thread.MIN_PRIORITY, ThreadUtil.getPriority("encrypt", "min"));
		assertEquals(Thread.NORM_PRIORITY, ThreadUtil.getPriority("encrypt", "highest"));
	}
}
