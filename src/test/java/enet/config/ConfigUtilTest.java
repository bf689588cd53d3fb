/*
 * Checks that ConfigUtil.getConfiguration reads a properties file into a Config whose getters
 * return the stored value, null, or a given default for an absent key, and that later setProperty
 * calls show in later reads. A path with no file behind it must end in ConfigurationLoadException.
 */
package enet.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadsTheFileAndShowsLaterChanges() throws Exception {
		File f = tmp.newFile("app.properties");
		// The spaces in "second = two" check that a padded separator still yields "two", as the
		// properties format allows.
		Files.write(f.toPath(), "first=one\nsecond = two\n".getBytes(StandardCharsets.ISO_8859_1));

		Config config = ConfigUtil.getConfiguration(f.getPath());
		assertEquals("one", config.getProperty("first"));
		assertEquals("two", config.getProperty("second"));
		assertNull(config.getProperty("third"));
		assertEquals("fallback", config.getProperty("third", "fallback"));

		config.setProperty("first", "changed");
		config.setProperty("third", "three");
		assertEquals("changed", config.getProperty("first"));
		assertEquals("three", config.getProperty("third", "fallback"));
	}

	@Test(expected = ConfigurationLoadException.class)
	public void missingFileGivesConfigurationLoadException() throws Exception {
		ConfigUtil.getConfiguration(new File(tmp.getRoot(), "absent.properties").getPath());
	}
}
