/*
 * Tests the configurator window by building it on the event thread, finding its parts by child
 * position and by a recursive type search, and sending them synthetic mouse events. Every lookup
 * starts from the background container, the parent of the render component. Export runs the OK
 * handler asynchronously while the test thread polls other windows for the save chooser and the
 * message box, answering each on the event thread. The shared frame field is set by each test and
 * disposed after it.
 */
package com.torteria.eads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Drives the window under a display through its component tree and the mouse events its
 * listeners take: category buttons are the first three children of the background label, the OK
 * button the seventh, and the menus are the BottomMenus in seat, wood trim, carpet order.
 */
public class EadsMainFrameTest {
	private EadsMainFrame frame;

	@After
	public void dispose() throws Exception {
		// Only tests that opened a window have one to dispose, and disposing on the event thread
		// lets it finish before the next test builds a new frame.
		if(frame != null)
			SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	public void mainOpensTheWindow() throws Exception {
		// main is called off the event thread, and the frame is then looked up among
		// Frame.getFrames, so the test expects it to be showing by the time main returns.
		EadsMainFrame.main(new String[]{"-PATH", "TEST_MAIN", "file:/tmp", "ABSOLUTE"});
		assertTrue(UrlManager.getInstance().keyExists("TEST_MAIN"));
		for(Frame f : Frame.getFrames()){
			if(f instanceof EadsMainFrame && f.isShowing())
				frame = (EadsMainFrame) f;
		}
		assertNotNull(frame);
		assertEquals("Torteria - Configurator Demo", frame.getTitle());
		assertEquals(640, frame.getRender().getWidth());
		assertEquals(480, frame.getRender().getHeight());
		assertTrue(icon(category(0)).endsWith("seat_selected.jpg"));
	}

	@Test
	public void categoryButtonShowsOnlyItsMenu() throws Exception {
		open();
		// Releasing the seat category while it is already selected must leave both the menu
		// visibility and its icon unchanged.
		boolean[] before = visibility();
		String seatIcon = icon(category(0));
		release(category(0));
		assertTrue(Arrays.equals(before, visibility()));
		assertEquals(seatIcon, icon(category(0)));

		// Choosing wood trim should leave only the second menu visible, giving {false, true,
		// false}, and swap the selected icon over to it.
		release(category(1));
		assertTrue(Arrays.equals(new boolean[]{false, true, false}, visibility()));
		assertTrue(icon(category(1)).endsWith("woodtrim_selected.jpg"));
		assertTrue(icon(category(0)).endsWith("seat_unselected.jpg"));
		assertTrue(icon(category(2)).endsWith("carpet_unselected.jpg"));
	}

	@Test
	public void menuItemIsMarkedAndOthersCleared() throws Exception {
		open();
		release(item(0, 2));
		List<JLabel> seats = menus().get(0).getLabelList();
		// "seat_unselected.jpg" does not end with "_selected.jpg" because of the "n" before
		// "selected", so only index 2 matches.
		for(int i = 0; i < seats.size(); i++)
			assertEquals(i == 2, icon(seats.get(i)).endsWith("_selected.jpg"));
		assertTrue(icon(item(0, 2)).endsWith("seat_white_selected.jpg"));
	}

	@Test
	public void okExportsTheChoicesToPdf() throws Exception {
		open();
		release(item(0, 2));
		release(category(1));
		release(item(1, 1));
		release(category(2));
		release(item(2, 1));
		File dir = Files.createTempDirectory("estimate").toFile();
		export(new File(dir, "estimate"), true);

		File pdf = new File(dir, "estimate.pdf");
		assertTrue(pdf.isFile());
		String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
		assertTrue(text, text.contains("Mr Smith's configuration"));
		// indexOf returns -1 for a missing word, so the chain fails unless all three words are
		// present and appear in the order white, carbon, grey.
		assertTrue(text, text.indexOf("white") >= 0 && text.indexOf("white") < text.indexOf("carbon")
				&& text.indexOf("carbon") < text.indexOf("grey"));
		assertTrue(icon(okButton()).endsWith("okbutton_enabled.jpg"));
	}

	@Test
	public void fileNameRuleAndCancel() throws Exception {
		open();
		File dir = Files.createTempDirectory("estimate").toFile();
		// Observed naming rule: "a" gains ".pdf", ".pdf" alone still becomes ".pdf.pdf", and
		// "devis.pdf" is kept as it is.
		export(new File(dir, "a"), true);
		assertTrue(new File(dir, "a.pdf").isFile());
		export(new File(dir, ".pdf"), true);
		assertTrue(new File(dir, ".pdf.pdf").isFile());
		export(new File(dir, "devis.pdf"), true);
		assertTrue(new File(dir, "devis.pdf").isFile());
		assertFalse(new File(dir, "devis.pdf.pdf").exists());

		export(new File(dir, "cancelled"), false);
		assertFalse(new File(dir, "cancelled").exists());
		assertFalse(new File(dir, "cancelled.pdf").exists());
	}

	private void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new EadsMainFrame());
	}

	/**
	 * Presses and releases OK, then answers the save dialog with file and, when approved, closes
	 * the message box that follows.
	 */
	private void export(File file, boolean approve) throws Exception {
		// The latch is counted down only after both OK handlers return, which is after the dialogs
		// close, so the await at the end shows that the whole export finished.
		CountDownLatch done = new CountDownLatch(1);
		// invokeLater is used because the modal chooser blocks inside the handler, and
		// invokeAndWait there would stall the test thread that must answer it.
		SwingUtilities.invokeLater(() -> {
			send(okButton(), MouseEvent.MOUSE_PRESSED);
			send(okButton(), MouseEvent.MOUSE_RELEASED);
			done.countDown();
		});
		JFileChooser chooser = waitFor(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			if(approve)
				chooser.approveSelection();
			else
				chooser.cancelSelection();
		});
		if(approve){
			JOptionPane message = waitFor(JOptionPane.class);
			SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
		}
		assertTrue(done.await(20, TimeUnit.SECONDS));
	}

	private <T extends Component> T waitFor(Class<T> type) throws InterruptedException {
		// 200 polls at 100 ms give about 20 seconds before failing.
		for(int i = 0; i < 200; i++){
			for(Window w : Window.getWindows()){
				// The main frame is skipped so its own components are never returned, and a Window
				// that is not showing yields an empty list.
				List<T> found = w != frame && w.isShowing() ? find(w, type) : new ArrayList<T>();
				if(!found.isEmpty())
					return found.get(0);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	private static <T extends Component> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The search is depth-first, so a match comes before its own descendants and menus come
		// back in tree order.
		for(Component c : root.getComponents()){
			if(type.isInstance(c))
				found.add(type.cast(c));
			if(c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	private Container background() {
		return frame.getRender().getParent();
	}

	/**
	 * Per the class comment, children 0 to 2 of the background are the seat, wood trim and carpet
	 * buttons, and child 6 is OK.
	 */
	private JLabel category(int type) {
		return (JLabel) background().getComponent(type);
	}

	private JLabel okButton() {
		return (JLabel) background().getComponent(6);
	}

	private List<BottomMenu> menus() {
		return find(frame, BottomMenu.class);
	}

	private JLabel item(int type, int index) {
		return menus().get(type).getLabelList().get(index);
	}

	private boolean[] visibility() {
		List<BottomMenu> menus = menus();
		return new boolean[]{menus.get(0).isVisible(), menus.get(1).isVisible(), menus.get(2).isVisible()};
	}

	private static String icon(JLabel label) {
		// This cast assumes every icon is an ImageIcon, and the tests check only the suffix of its
		// description.
		return ((ImageIcon) label.getIcon()).getDescription();
	}

	private static void release(JLabel label) throws Exception {
		SwingUtilities.invokeAndWait(() -> send(label, MouseEvent.MOUSE_RELEASED));
	}

	private static void send(JLabel label, int id) {
		// A single button-1 event at (1,1) with no modifiers, dispatched straight to the label so
		// its listeners run on the calling thread.
		label.dispatchEvent(new MouseEvent(label, id, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
	}
}
