/*
 * Opens UserConfigEnc on the event thread against an encrypt.properties written in the test
 * working directory, then presses its buttons and answers its dialogs from the test thread. Clicks
 * go through invokeLater so a modal dialog cannot block the test. answer finds the dialog's option
 * pane and sets its value. settle lets the window finish before the test reads its fields or the
 * saved file.
 */
package enet.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the real window in the test working directory, where it reads and writes
 * encrypt.properties, and answers its modal dialogs from the test thread.
 */
public class UserConfigEncTest {

	/**
	 * A relative path, so this is the same file the window opens from the working directory.
	 */
	private static final File PROPS = new File("encrypt.properties");

	private UserConfigEnc window;

	@Before
	public void openWindow() throws Exception {
		String props = "encutil.plaintext.source.directory=data/source\n"
				+ "encutil.ciphertext.inter.directory=data/inter\n"
				+ "encutil.ciphertext.dest.directory=data/dest\n"
				+ "encutil.encsecretkey.source=secret.key\n"
				+ "encutil.plaintextfile.afterenc.status=delete\n"
				+ "encutil.daemon.thread.sleepinterval=10\n";
		Files.write(PROPS.toPath(), props.getBytes(StandardCharsets.ISO_8859_1));
		// Swing requires the window to be built on the event thread; invokeAndWait makes sure the
		// field is set before the test goes on.
		SwingUtilities.invokeAndWait(() -> window = new UserConfigEnc());
	}

	@After
	public void closeWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	private Object field(String name) throws Exception {
		Field f = UserConfigEnc.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(window);
	}

	private String text(String name) throws Exception {
		return ((JTextField) field(name)).getText();
	}

	private void press(String button) throws Exception {
		JButton b = (JButton) field(button);
		// Uses invokeLater rather than invokeAndWait because the click may open a modal dialog,
		// and waiting on it would block the test thread that has to answer it.
		SwingUtilities.invokeLater(b::doClick);
	}

	/**
	 * Depth-first search of the component tree; null when the window holds no option pane.
	 */
	private static JOptionPane findPane(Component c) {
		if (c instanceof JOptionPane) {
			return (JOptionPane) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				JOptionPane p = findPane(child);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Waits for the shown option pane, answers it with the value and lets the window go on. */
	private String answer(int value) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				// Only a showing JDialog counts, so disposed dialogs from earlier steps are
				// skipped.
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? findPane(w) : null;
				if (pane != null) {
					// Setting the value closes a dialog made by JOptionPane, and the window's call
					// then returns that value as the user's choice.
					SwingUtilities.invokeAndWait(() -> pane.setValue(Integer.valueOf(value)));
					settle();
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog was shown");
	}

	private void settle() throws Exception {
		// Two empty rounds on the event thread: the first lets the handler that showed the dialog
		// run on, and the second runs events that handler queued.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}

	private Properties saved() throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(PROPS)) {
			p.load(in);
		}
		return p;
	}

	@Test
	public void saveWithYesRewritesTheFile() throws Exception {
		assertEquals("data/source", text("srcDirTxt"));
		assertEquals("data/dest", text("desDirTxt"));
		assertEquals("10", text("pollIntervalTxt"));

		SwingUtilities.invokeAndWait(() -> window.pollIntervalTxt.setText("25"));
		press("saveConfigBut");
		answer(JOptionPane.YES_OPTION);

		Properties p = saved();
		assertEquals("25", p.getProperty("encutil.daemon.thread.sleepinterval"));
		// Fields the test did not touch must be written back with their loaded values.
		assertEquals("delete", p.getProperty("encutil.plaintextfile.afterenc.status"));
		assertEquals("data/source", p.getProperty("encutil.plaintext.source.directory"));
		assertEquals("secret.key", p.getProperty("encutil.encsecretkey.source"));
		assertEquals("data/inter", p.getProperty("encutil.ciphertext.inter.directory"));
	}

	@Test
	public void emptyPollingIntervalIsRefusedAndNothingIsWritten() throws Exception {
		byte[] before = Files.readAllBytes(PROPS.toPath());
		// An empty interval must be refused with a message about the time interval before anything
		// is written, so the file bytes stay the same.
		SwingUtilities.invokeAndWait(() -> window.pollIntervalTxt.setText(""));
		press("saveConfigBut");

		assertTrue(answer(JOptionPane.OK_OPTION).contains("time interval"));
		assertArrayEquals(before, Files.readAllBytes(PROPS.toPath()));
	}

	@Test
	public void cancellingAFolderChooserChangesNoField() throws Exception {
		// An absolute path, so the text field can be compared with getPath of the same File.
		File chosen = new File("chosen").getAbsoluteFile();
		chosen.mkdirs();
		press("srcDirSelBut");
		waitForChooser();
		SwingUtilities.invokeAndWait(() -> {
			window.fc.setSelectedFile(chosen);
			window.fc.approveSelection();
		});
		settle();
		assertEquals(chosen.getPath(), text("srcDirTxt"));

		press("desDirSelBut");
		waitForChooser();
		// Cancelling the destination chooser must leave every field as it was, including the empty
		// saveSrcFileTxt.
		SwingUtilities.invokeAndWait(() -> window.fc.cancelSelection());
		settle();
		assertEquals(chosen.getPath(), text("srcDirTxt"));
		assertEquals("data/dest", text("desDirTxt"));
		assertEquals("", text("saveSrcFileTxt"));
	}

	private void waitForChooser() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Both folder buttons here show fc, so the test waits for it before selecting or
		// cancelling.
		while (!window.fc.isShowing()) {
			assertTrue("the folder chooser was not shown", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}
}
