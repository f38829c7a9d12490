/*
 * Tests of the program's start and end. A plain start must print nothing on System.err and show a
 * frame of a fixed title, place and size with the drop, the square, 24 red rays and the controls
 * in their order. Closing the frame must free the model, hide the frame and exit with status 0.
 * Start options must choose the look and feel, the window decorations and the screen, and an
 * unknown look must only be reported.
 */
package users.br.ahmed.rainbow_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.UIManager;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 1, 8 and 9: the program starts, draws, takes its start options and quits. */
class StartTest {
  @AfterEach
  void close() throws Exception { Program.closeAll(); }

  @Test
  void runShowsTheDropTheRaysAndTheControls() throws Exception {
    // System.err is swapped for a buffer across the start and one event-thread flush, so errors
    // from work queued on the event thread are caught too. It is restored in finally before the
    // asserts.
    PrintStream err = System.err;
    ByteArrayOutputStream errors = new ByteArrayOutputStream();
    System.setErr(new PrintStream(errors, true));
    rainbow model;
    try {
      model = Program.start();
      Program.onEdt(() -> { });
    } finally {
      System.setErr(err);
    }
    assertEquals("", errors.toString());

    JFrame frame = (JFrame) model._view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    // The frame is expected at (4, 1) and 731 by 457 pixels.
    assertEquals(new Point(4, 1), frame.getLocation());
    assertEquals(731, frame.getWidth());
    assertEquals(457, frame.getHeight());

    BufferedImage image = Program.paint(model._view.drawingPanel);
    // At world (10, 0) the background is white, at (-19.6, 5/3) the square is cyan, and at (-10,
    // -1) the pixel is black.
    assertEquals(Color.WHITE, Program.pixel(image, model._view.drawingPanel, 10, 0));
    assertEquals(Color.CYAN, Program.pixel(image, model._view.drawingPanel, -19.6, 5.0/3));
    assertEquals(Color.BLACK, Program.pixel(image, model._view.drawingPanel, -10, -1));
    // the 25th ray misses the drop, so 24 incoming rays cross the left half
    assertEquals(24, Program.lines(image, model._view.drawingPanel, Color.RED, -15, 1, 5.5));

    JPanel strip = model._view.panel;
    // The radio button texts in layout order.
    List<String> radios = Program.find(strip, JRadioButton.class).stream().map(AbstractButton::getText).collect(Collectors.toList());
    assertEquals(List.of("red", "green", "blue"), radios);
    assertEquals("n=1.3307", Program.find(strip, JProgressBar.class).get(0).getString());
    assertEquals("real intensity ratio", Program.find(strip, JCheckBox.class).get(0).getText());
    List<JButton> buttons = Program.find(strip, JButton.class);
    assertEquals(2, buttons.size());
    // Both buttons carry icons. On screen the second button lies left of the slider, and the
    // slider lies left of the red button.
    assertTrue(buttons.get(0).getIcon()!=null && buttons.get(1).getIcon()!=null);
    JSliderDouble slider = Program.find(strip, JSliderDouble.class).get(0);
    assertTrue(buttons.get(1).getLocationOnScreen().x < slider.getLocationOnScreen().x);
    assertTrue(slider.getLocationOnScreen().x < model._view.radioButtonred.getLocationOnScreen().x);
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    rainbow model = Program.start();
    JFrame frame = (JFrame) model._view.drawingFrame;
    int[] status = { -1 };
    // The manager permits everything except exit, which records the status and throws. The
    // System.exit run by the close therefore surfaces from invokeAndWait as an
    // InvocationTargetException.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) { }

      public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException("the test keeps running");
      }
    });
    try {
      Program.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    } catch( InvocationTargetException expected ) {
      // the exit the test stopped
    } finally {
      // The manager is removed in finally, so later code can exit normally.
      System.setSecurityManager(null);
    }
    assertEquals(0, status[0]);
    // Closing freed the model's arrays and hid the frame.
    assertNull(model.b);
    assertNull(model.clr3r);
    assertFalse(frame.isVisible());
  }

  @Test
  void startOptionsChooseTheLookTheDecorationsAndTheScreen() throws Exception {
    // The current look and feel is saved so it can be restored in finally.
    String look = UIManager.getLookAndFeel().getClass().getName();
    int lastScreen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length-1;
    // The screen property names the last screen device, and the frame is expected on that device.
    System.setProperty("screen", String.valueOf(lastScreen));
    try {
      // Metal with decorated windows gives a frame that is undecorated by the platform and whose
      // root pane draws its own decoration style.
      rainbow model = Program.start("-_lookAndFeel", "metal", "-_decorateWindows");
      JFrame frame = (JFrame) model._view.drawingFrame;
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(frame.isUndecorated() && frame.getRootPane().getWindowDecorationStyle()!=JRootPane.NONE);
      assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[lastScreen], frame.getGraphicsConfiguration().getDevice());

      PrintStream err = System.err;
      ByteArrayOutputStream message = new ByteArrayOutputStream();
      System.setErr(new PrintStream(message, true));
      try {
        // An unknown look and feel is named on System.err, Metal stays in place and the frame
        // still shows.
        model = Program.start("-_lookAndFeel", "Nonesuch", "-_doNotDecorateWindows");
      } finally {
        System.setErr(err);
      }
      assertTrue(message.toString().contains("Nonesuch"));
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(model._view.drawingFrame.isShowing());

      // The -_lookAndFeel option with no value after it still starts the program.
      model = Program.start("-_doNotDecorateWindows", "-_lookAndFeel");
      assertTrue(model._view.drawingFrame.isShowing());
    } finally {
      // The screen property, the default screen, the look and feel and default decoration are all
      // restored, so later tests start from the defaults.
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(-1);
      UIManager.setLookAndFeel(look);
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
