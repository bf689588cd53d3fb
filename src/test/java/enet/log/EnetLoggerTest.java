/*
 * Checks that EnetLogger.info, after getInstance has read EnetLog.properties, reaches the log4j
 * logger named enet.debug.logger.
 */
package enet.log;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class EnetLoggerTest {

	@Test
	public void infoReachesTheLoggerNamedInEnetLogProperties() throws Exception {
		// the shipped file, in the working directory where getInstance looks for it
		File shipped = new File(System.getProperty("basedir", "."), "EnetLog.properties");
		Files.copy(shipped.toPath(), new File("EnetLog.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
		StringWriter out = new StringWriter();
		// The appender is added before getInstance, and SimpleLayout prints "LEVEL - message", the
		// exact text asserted below.
		Logger.getLogger("enet.debug.logger").addAppender(new WriterAppender(new SimpleLayout(), out));

		EnetLogger.getInstance();
		EnetLogger.info("logged through EnetLogger");

		assertTrue(out.toString(), out.toString().contains("INFO - logged through EnetLogger"));
	}
}
