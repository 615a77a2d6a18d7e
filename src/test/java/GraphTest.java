/*
 * Launches the program through its main method, takes its window, and reads the content area off
 * the screen with a Robot. Each test first waits until the area is white with a black 100x20
 * outline at (10,10); the click test then expects the outline to move to the click point and that
 * point to be printed. area is refreshed on every screen read and later used for size checks and
 * click positions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the program through Graph.main and reads what its window shows on screen.
 */
public class GraphTest {
	private Robot robot;
	private JFrame window;
	private Rectangle area;
	
	@Before
	public void start () throws Exception {
		robot = new Robot ();
		Graph.main (new String [0]);
		// Keeps the last displayable frame, so a frame disposed by an earlier test is skipped.
		for (Frame frame : Frame.getFrames ()) {
			if (frame.isDisplayable ()) window = (JFrame) frame;
		}
		robot.waitForIdle ();
	}
	
	@After
	public void close () {
		window.dispose ();
	}
	
	@Test
	public void startShowsRectangle () {
		assertShows (10,10);
		assertEquals ("Graph Example", window.getTitle ());
		assertEquals (new Point (200,200), window.getLocation ());
		assertEquals (new Dimension (500,300), area.getSize ());
	}
	
	@Test
	public void clickMovesRectangle () {
		assertShows (10,10);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		// Swaps standard output before clicking so the line printed on the click is caught;
		// finally restores it even when assertShows fails.
		System.setOut (new PrintStream (printed, true));
		try {
			// Clicks at (200,150) relative to the content area's corner from the last read.
			robot.mouseMove (area.x + 200, area.y + 150);
			robot.mousePress (InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease (InputEvent.BUTTON1_DOWN_MASK);
			assertShows (200,150);
		} finally {
			System.setOut (out);
		}
		assertEquals ("x 200, y 150", printed.toString ().trim ());
	}
	
	// Waits up to five seconds, while the window settles on screen, for the area to be white but for a 100x20 outline at (x, y).
	private void assertShows (int x, int y) {
		String wrong = "not read";
		for (int tries = 0; tries < 50 && wrong != null; tries++) {
			robot.delay (100);
			// Re-reads the area's screen position each try, since the window may still be moving
			// or resizing.
			area = new Rectangle (window.getContentPane ().getLocationOnScreen (), window.getContentPane ().getSize ());
			wrong = wrongPixel (robot.createScreenCapture (area), x, y);
		}
		assertNull (wrong);
	}
	
	private static String wrongPixel (BufferedImage image, int x, int y) {
		for (int i = 0; i < image.getWidth (); i++) {
			for (int j = 0; j < image.getHeight (); j++) {
				// With x=10, y=10, pixel (110,20) lies on the right edge and must be black, while
				// (50,20) lies inside and must be white.
				boolean edge = (i == x || i == x + 100) && j >= y && j <= y + 20
					|| (j == y || j == y + 20) && i >= x && i <= x + 100;
				if (image.getRGB (i, j) != (edge ? Color.black : Color.white).getRGB ()) {
					return "pixel " + i + "," + j + " is " + new Color (image.getRGB (i, j));
				}
			}
		}
		return null;
	}
}
