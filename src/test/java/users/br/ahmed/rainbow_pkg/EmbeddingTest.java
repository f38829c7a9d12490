/*
 * Tests for the two ways the model is embedded: as a pane built into a caller's JFrame, and as a
 * rainbowApplet given a hand-built stub, either placed in a host frame or standing alone. Each
 * test clicks the green button and checks that the model follows. The applet tests then stop the
 * applet and check that the model's ray array is freed.
 */
package users.br.ahmed.rainbow_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Jobs 10 and 11: the model pane in a caller's frame, and the applet. */
@SuppressWarnings("removal")
class EmbeddingTest {
  @AfterEach
  void close() throws Exception { Program.closeAll(); }

  /**
   * The stub answers getParameter from the map, with null for an absent name. Its code base and
   * document base are target/classes, and it has no applet context.
   */
  private static rainbowApplet applet(Map<String, String> parameters) throws Exception {
    URL codeBase = new File("target/classes/").toURI().toURL();
    rainbowApplet applet = new rainbowApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  private static void clickGreen(java.awt.Container pane) throws Exception {
    // In layout order the radio buttons are red, green and blue, so index 1 is green.
    Program.onEdt(Program.find(pane, JRadioButton.class).get(1)::doClick);
  }

  @Test
  void modelPaneIsHeldByTheCallersFrameAndWorks() throws Exception {
    JFrame caller = new JFrame();
    // With no arguments and a caller frame, the returned pane is the caller's own content pane.
    JComponent pane = rainbow.getModelPane(new String[0], caller);
    assertSame(caller.getContentPane(), pane);
    DrawingPanel2D panel = Program.find(pane, DrawingPanel2D.class).get(0);
    assertEquals(24, Program.lines(Program.paint(panel), panel, Color.RED, -15, 1, 5.5));
    clickGreen(pane);
    assertEquals("n=1.3334", Program.find(pane, JProgressBar.class).get(0).getString());
    assertEquals(24, Program.lines(Program.paint(panel), panel, Color.GREEN, -15, 1, 5.5));
  }

  @Test
  void appletInAFrameAtInitShowsTheSimulationInThatFrame() throws Exception {
    JFrame host = new JFrame();
    rainbowApplet applet = applet(Map.of());
    // The applet is placed in the host frame before init, so init finds that frame. The model's
    // drawing frame is then the host, and the strip panel sits in the host's content pane.
    Program.onEdt(() -> host.add(applet));
    applet.init();
    rainbow model = (rainbow) applet._model;
    assertSame(host, model._view.drawingFrame);
    assertSame(model._view.panel.getParent(), host.getContentPane());
    clickGreen(host.getContentPane());
    assertTrue(model.green);
    // Stopping the applet frees the model's memory, which leaves b null.
    applet.stop();
    assertNull(model.b);
  }

  @Test
  void appletOutsideAFrameShowsTheSimulationInsideItself() throws Exception {
    // The eMersionURL parameter must appear on System.err during init. The stream is swapped only
    // around init and restored in finally.
    rainbowApplet applet = applet(Map.of("eMersionURL", "http://localhost:8080/lab"));
    PrintStream err = System.err;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    System.setErr(new PrintStream(said, true));
    try {
      applet.init();
    } finally {
      System.setErr(err);
    }
    assertTrue(said.toString().contains("http://localhost:8080/lab"));
    rainbow model = (rainbow) applet._model;
    // With no frame around it, the applet shows the strip in its own content pane and the drawing
    // frame stays hidden.
    assertSame(model._view.panel.getParent(), applet.getContentPane());
    assertFalse(model._view.drawingFrame.isVisible());

    clickGreen(applet.getContentPane());
    assertTrue(model.green);
    // The applet's _reset and _initialize act on its model: reset returns red and index 1.3307
    // without showing the frame, and initialize picks up b0 = 2.5.
    applet._reset();
    assertTrue(model.red && !model.green);
    assertEquals(1.3307, model.index);
    assertFalse(model._view.drawingFrame.isVisible());
    model.b0 = 2.5;
    applet._initialize();
    assertEquals(2.5, model.b[0]);
    applet.stop();
    assertNull(model.b);
  }
}
