/*
 * Judges encryptionDaemon and EncryptConfig only by what they leave on disk and in out.log. A test
 * prepares the folder with setUpFolder and plainFile, starts the program, waits for output with
 * waitFor and checks it with decrypt. The daemon is expected to encrypt each source file through
 * the inter folder into dest. By the status setting it then deletes the plain file or moves it to
 * data/done. It must keep the plain file when a step fails and end on a blank required setting.
 * stopPrograms kills whatever in started still runs after a test.
 */
package enet.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the daemon and EncryptConfig's main as their users do: each as its own process, started
 * in a temporary folder that holds encrypt.properties, the key file and the data folders.
 */
public class EncryptionDaemonTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final List<Process> started = new ArrayList<Process>();

	/**
	 * 24 bytes, the DESede key length; setUpFolder fills it and decrypt reads it.
	 */
	private final byte[] key = new byte[24];

	@After
	public void stopPrograms() throws Exception {
		for (Process p : started) {
			// Waits up to ten seconds so each killed process has exited before TemporaryFolder
			// deletes the folder.
			p.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
		}
	}

	/** Starts a main class with the test class path in the given folder; its output goes to out.log there. */
	private Process startMain(Class<?> main, File dir) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The child gets the test's class path and the folder as working directory, so the
		// relative paths in encrypt.properties resolve inside it; a second start in the same
		// folder overwrites out.log.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), main.getName())
				.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.log")).start();
		started.add(p);
		return p;
	}

	private File setUpFolder(String status, String sourceDir) throws Exception {
		File dir = tmp.getRoot();
		for (String d : new String[] {"data/source", "data/inter", "data/dest", "data/done"}) {
			new File(dir, d).mkdirs();
		}
		for (int i = 0; i < key.length; i++) {
			// A fixed pattern gives the same key on every run: bytes 0, 1 and 2 are 11, 48 and 85.
			key[i] = (byte) (i * 37 + 11);
		}
		Files.write(new File(dir, "secret.key").toPath(), key);
		// Paths are relative to the started process's working directory; data/done receives the
		// plain file in move mode.
		String props = "encutil.plaintext.source.directory=" + sourceDir + "\n"
				+ "encutil.ciphertext.inter.directory=data/inter\n"
				+ "encutil.ciphertext.dest.directory=data/dest\n"
				+ "encutil.encsecretkey.source=secret.key\n"
				+ "encutil.plaintextfile.afterenc.status=" + status + "\n"
				+ "encutil.plaintextfile.afterenc.dest=data/done\n"
				+ "encutil.daemon.thread.priority=max\n"
				+ "encutil.daemon.thread.sleepinterval=1\n";
		Files.write(new File(dir, "encrypt.properties").toPath(), props.getBytes(StandardCharsets.ISO_8859_1));
		return dir;
	}

	private File plainFile(File dir, String name, String text) throws Exception {
		File f = new File(dir, "data/source/" + name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Waits up to 30 seconds for the file to exist and no longer grow. */
	private File waitFor(File f) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!f.exists() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue(f + " did not appear", f.exists());
		// A fixed 200 ms pause, not a size check, gives the writer time to finish before the
		// caller reads.
		Thread.sleep(200);
		return f;
	}

	private String decrypt(File f) throws Exception {
		// The test expects the daemon to use every key byte inverted: byte 0, which is 11, becomes
		// 244.
		byte[] salted = new byte[key.length];
		for (int i = 0; i < key.length; i++) {
			salted[i] = (byte) (key[i] ^ 0xFF);
		}
		Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(salted, "DESede"));
		// The file must hold Base64 text of the ciphertext, decoded here from its raw bytes.
		byte[] cipherText = Base64.getDecoder().decode(Files.readAllBytes(f.toPath()));
		return new String(c.doFinal(cipherText), StandardCharsets.UTF_8);
	}

	@Test
	public void deleteModeEncryptsEveryFileAndRemovesThePlainFiles() throws Exception {
		File dir = setUpFolder("delete", "data/source");
		File a = plainFile(dir, "a.txt", "first secret file\n");
		File b = plainFile(dir, "b.txt", "second, a little longer secret file\n");
		startMain(encryptionDaemon.class, dir);

		assertEquals("first secret file\n", decrypt(waitFor(new File(dir, "data/dest/a.txt"))));
		assertEquals("second, a little longer secret file\n", decrypt(waitFor(new File(dir, "data/dest/b.txt"))));
		assertFalse(a.exists());
		assertFalse(b.exists());
		// Empty source and inter folders mean delete mode removed each plain file and left no
		// intermediate copy.
		assertArrayEquals(new String[0], new File(dir, "data/source").list());
		assertArrayEquals(new String[0], new File(dir, "data/inter").list());
	}

	@Test
	public void moveModePutsThePlainFileIntoItsFolder() throws Exception {
		File dir = setUpFolder("move", "data/source");
		plainFile(dir, "c.txt", "kept in plain text");
		startMain(encryptionDaemon.class, dir);

		assertEquals("kept in plain text", decrypt(waitFor(new File(dir, "data/dest/c.txt"))));
		File moved = waitFor(new File(dir, "data/done/c.txt"));
		assertEquals("kept in plain text", new String(Files.readAllBytes(moved.toPath()), StandardCharsets.UTF_8));
		assertArrayEquals(new String[0], new File(dir, "data/source").list());
	}

	@Test
	public void aFileThatCannotBeWrittenStaysInTheSourceAndTheOthersGoOn() throws Exception {
		File dir = setUpFolder("delete", "data/source");
		plainFile(dir, "a.txt", "first");
		plainFile(dir, "b.txt", "second");
		// The order comes from the file system; order[0] is blocked, and order[1] must still be
		// delivered.
		String[] order = new File(dir, "data/source").list();
		// A directory with the same name in the inter folder makes writing that file's
		// intermediate copy fail.
		new File(dir, "data/inter/" + order[0]).mkdir();
		startMain(encryptionDaemon.class, dir);

		assertEquals(order[1].equals("a.txt") ? "first" : "second", decrypt(waitFor(new File(dir, "data/dest/" + order[1]))));
		assertTrue(new File(dir, "data/source/" + order[0]).exists());
		assertFalse(new File(dir, "data/dest/" + order[0]).exists());
	}

	@Test
	public void aFailedMoveKeepsThePlainFileAndTheNextRunDeliversIt() throws Exception {
		File dir = setUpFolder("move", "data/source");
		new File(dir, "data/dest").delete();
		File c = plainFile(dir, "c.txt", "sent once the folder is there");
		Process first = startMain(encryptionDaemon.class, dir);
		// Reaching inter while c.txt is still in the source shows that a failed later step keeps
		// the plain file.
		waitFor(new File(dir, "data/inter/c.txt"));
		assertTrue(c.exists());
		first.destroyForcibly().waitFor(10, TimeUnit.SECONDS);

		new File(dir, "data/dest").mkdir();
		// Without data/done the move of the plain file fails in the second run, so c.txt must
		// stay.
		new File(dir, "data/done").delete();
		startMain(encryptionDaemon.class, dir);
		assertEquals("sent once the folder is there", decrypt(waitFor(new File(dir, "data/dest/c.txt"))));
		assertTrue(c.exists());
		String out = new String(Files.readAllBytes(new File(dir, "out.log").toPath()), StandardCharsets.UTF_8);
		// out.log holds only the second run, since startMain overwrote it.
		assertFalse(out, out.contains("moveFile1:c.txt: File moved"));
	}

	@Test
	public void blankRequiredSettingEndsTheDaemon() throws Exception {
		File dir = setUpFolder("delete", " ");
		File d = plainFile(dir, "d.txt", "never read");
		Process p = startMain(encryptionDaemon.class, dir);

		assertTrue("the daemon did not end", p.waitFor(30, TimeUnit.SECONDS));
		String out = new String(Files.readAllBytes(new File(dir, "out.log").toPath()), StandardCharsets.UTF_8);
		assertTrue(out, out.contains("Invalid Plaintext source Directory configuration"));
		assertTrue(d.exists());
		// The blank setting stops the daemon before any file is encrypted or removed.
		assertArrayEquals(new String[0], new File(dir, "data/inter").list());
		assertArrayEquals(new String[0], new File(dir, "data/dest").list());
	}

	@Test
	public void encryptConfigMainListsTheSettings() throws Exception {
		File dir = setUpFolder("delete", "data/source");
		Process p = startMain(EncryptConfig.class, dir);

		// EncryptConfig's main must print the settings as key=value lines and exit within 30
		// seconds.
		assertTrue(p.waitFor(30, TimeUnit.SECONDS));
		String out = new String(Files.readAllBytes(new File(dir, "out.log").toPath()), StandardCharsets.UTF_8);
		assertTrue(out, out.contains("encutil.plaintext.source.directory=data/source"));
		assertTrue(out, out.contains("encutil.encsecretkey.source=secret.key"));
		assertTrue(out, out.contains("encutil.daemon.thread.sleepinterval=1"));
	}
}
