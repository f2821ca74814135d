/*
 * Before each test, builds a MainFrame on the Swing thread from parsed arguments, and disposes of
 * it afterwards; the tests reach its private controls by reflection to click start, edit fields
 * and read the output.
 */
package ppr.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ppr.Captured;
import ppr.Main;
import ppr.threads.app.ArgumentsException;
import ppr.threads.app.ReadAppArguments;

class MainFrameTest {

	private MainFrame frame;

	/**
	 * Reads the named private field of the frame. The cast is unchecked, so a wrong T fails only
	 * where the value is used.
	 */
	@SuppressWarnings("unchecked")
	private <T> T component(String name) throws Exception {
		Field f = MainFrame.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(frame);
	}

	private void set(String field, String text) throws Exception {
		this.<JTextField>component(field).setText(text);
	}

	@BeforeEach
	void open() throws Exception {
		// The last argument picks the density function; the test below shows that 4 is refused.
		final String[] args = {"2", "25", "1", "1", "1", "0.05", "3"};
		SwingUtilities.invokeAndWait(() -> {
			try {
				frame = new MainFrame(new ReadAppArguments(args).getParameters());
			} catch (ArgumentsException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	@Test
	void startButtonWritesMassOfUnitCube() throws Exception {
		JButton start = component("jbStart");
		assertEquals("Spustit výpočet", start.getText());
		SwingUtilities.invokeAndWait(start::doClick);
		JTextArea output = component("jtaOuptut");
		// Polls every 50 ms for up to 60 s until the total-mass line appears.
		long end = System.currentTimeMillis() + 60000;
		while (!output.getText().contains("Celková hmotnost: ") && System.currentTimeMillis() < end)
			Thread.sleep(50);
		String text = output.getText();
		assertTrue(text.contains("Doba výpočtu: "), text);
		// 18 is the length of the label "Celková hmotnost: ".
		String mass = text.substring(text.indexOf("Celková hmotnost: ") + 18).trim();
		// 1.5 is the integral of x + y + z over the unit cube: 0.5 for each coordinate.
		assertEquals(1.5, Float.parseFloat(mass), 1e-3);
	}

	@Test
	void fieldsOutOfRangeAreRefused() throws Exception {
		// Each bad value is set, must make getParameters throw, and then the old text is put back,
		// so each case fails only on its own field.
		String[][] bad = {{"jtfCountThreads", "0"}, {"jtfPart", "0"}, {"jtfPart", "100.5"}, {"jtfD", "0"}};
		for (String[] b : bad) {
			String before = this.<JTextField>component(b[0]).getText();
			set(b[0], b[1]);
			assertThrows(ArgumentsException.class, frame::getParameters, b[0] + " " + b[1]);
			set(b[0], before);
		}
		// A part of exactly 100 is accepted, so that bound is inclusive.
		assertEquals(100f, new ReadAppArguments(new String[] {"2", "100", "1", "1", "1", "0.05", "1"}).getParameters().getPart());
		assertThrows(ArgumentsException.class,
				() -> new ReadAppArguments(new String[] {"2", "25", "1", "1", "1", "0.05", "4"}).getParameters());
	}

	@Test
	void helpOptionPrintsHelp() throws Exception {
		assertTrue(Captured.out(() -> Main.main(new String[] {"-h"})).contains("java -jar ppr-08.jar <pocet vl.>"));
	}
}
