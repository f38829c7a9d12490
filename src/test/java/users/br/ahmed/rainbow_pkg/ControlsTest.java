/*
 * Tests that drive the lower strip's controls and the draggable square with real Swing actions and
 * mouse events on the event thread, then check the model's fields and the rays drawn on the panel.
 * Each test gets a fresh model and view from Program.start and disposes every frame afterwards.
 * Rays are checked by painting the drawing panel into an image and counting separate runs of one
 * exact colour down a single pixel column. Because every click and mouse event waits on the event
 * thread, each assertion sees the effects of the action before it.
 */
package users.br.ahmed.rainbow_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.plaf.basic.BasicSliderUI;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Jobs 2 to 7: the controls of the lower strip and the draggable square. */
class ControlsTest {
  /**
   * The colour the rays must have while the slider is held; pixels are compared by exact RGB, so
   * any other grey would count as no ray.
   */
  private static final Color GREY = new Color(100, 100, 100);
  private rainbow model;
  private rainbowView view;

  /**
   * Program.start runs the common initialization and then the constructor, so each test begins
   * from the default state: red, index 1.3307 and the square at 5/3.
   */
  @BeforeEach
  void start() { model = Program.start(); view = model._view; }

  /**
   * Disposes every frame so no window or model is left over for the next test.
   */
  @AfterEach
  void close() throws Exception { Program.closeAll(); }

  /**
   * Counts the separate runs of exactly this colour in the column at x=-15, scanning from y=5.5
   * down to y=1; with the defaults the expected count is 24. Rays in a faded or other colour count
   * as 0.
   */
  private int incomingRays(Color color) throws Exception {
    return Program.lines(Program.paint(view.drawingPanel), view.drawingPanel, color, -15, 1, 5.5);
  }

  /**
   * Runs through invokeAndWait, so the button's action and the view update it triggers have
   * finished when this returns.
   */
  private void click(AbstractButton button) throws Exception { Program.onEdt(button::doClick); }

  /**
   * Builds a first-button event at the rounded pixel position and dispatches it straight to the
   * component, so no real pointer or screen position is involved.
   */
  private static void mouse(Component on, int id, double x, double y) throws Exception {
    Program.onEdt(() -> on.dispatchEvent(new MouseEvent(on, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
      (int) Math.round(x), (int) Math.round(y), 1, false, MouseEvent.BUTTON1)));
  }

  /**
   * The selected buttons in red, green, blue order; comparing with a one-element list checks that
   * exactly that button is selected.
   */
  private List<JRadioButton> selected() {
    return List.of(view.radioButtonred, view.radioButtonred2, view.radioButtonred3).stream()
      .filter(JRadioButton::isSelected).collect(Collectors.toList());
  }

  @Test
  void choosingAColourSetsItsIndexAndRedrawsTheRaysInIt() throws Exception {
    // Each colour carries its own index: green 1.3334, blue 1.3435 and red 1.3307. The progress
    // bar text and the colour of the 24 rays change with it.
    click(view.radioButtonred2);
    assertEquals(1.3334, model.index);
    assertEquals("n=1.3334", view.bar.getString());
    assertEquals(24, incomingRays(Color.GREEN));
    click(view.radioButtonred3);
    assertEquals(1.3435, model.index);
    assertEquals(24, incomingRays(Color.BLUE));
    click(view.radioButtonred);
    assertEquals(1.3307, model.index);
    assertEquals(24, incomingRays(Color.RED));
  }

  @Test
  void radioButtonsOfOneParentAreOneGroup() throws Exception {
    click(view.radioButtonred2);
    click(view.radioButtonred3);
    assertEquals(List.of(view.radioButtonred3), selected());
    assertTrue(model.blue && !model.green && !model.red);
    // Clicking the selected button again leaves it selected and keeps blue set, so a button in the
    // group does not toggle itself off.
    click(view.radioButtonred3);
    assertEquals(List.of(view.radioButtonred3), selected());
    assertTrue(model.blue);
  }

  /** Where the slider's thumb is now: the press hides the colour group, so the slider grows. */
  private int thumbX() throws Exception {
    int[] x = { 0 };
    // An empty task waits for the events queued before it, so the slider's size and value are
    // settled before it is measured.
    Program.onEdt(() -> { });
    // Steps x right one pixel at a time until the UI maps it to a value no smaller than the
    // slider's, which gives the pixel where the thumb sits.
    Program.onEdt(() -> { while( ((BasicSliderUI) view.slider.getUI()).valueForXPosition(x[0])<view.slider.getValue() ) x[0]++; });
    return x[0];
  }

  @Test
  void draggingTheSliderTriesAnotherIndexInGrey() throws Exception {
    // Half the height plus half the top inset puts the point on the slider's track.
    double y = view.slider.getHeight()/2.0 + view.slider.getInsets().top/2.0;
    // Pressing the thumb sets drag, hides the colour group in panel2 and turns the rays grey.
    mouse(view.slider, MouseEvent.MOUSE_PRESSED, thumbX(), y);
    assertTrue(model.drag);
    assertFalse(view.panel2.isVisible());
    assertEquals(24, incomingRays(GREY));
    // The thumb is found again after the press because the slider has grown; 40 pixels to its
    // right gives a value above 1.34.
    int x = thumbX()+40;
    mouse(view.slider, MouseEvent.MOUSE_DRAGGED, x, y);
    // While the slider is dragged, the index follows its value.
    assertEquals(view.slider.getDoubleValue(), model.index, 1e-9);
    assertTrue(model.index>1.34);
    assertEquals(24, incomingRays(GREY));
    // Releasing the slider undoes the trial: the index goes back to red's 1.3307, red is selected,
    // panel2 is visible again and the rays are red.
    mouse(view.slider, MouseEvent.MOUSE_RELEASED, x, y);
    assertFalse(model.drag);
    assertTrue(view.panel2.isVisible());
    assertEquals(1.3307, model.index);
    assertEquals(List.of(view.radioButtonred), selected());
    assertEquals(24, incomingRays(Color.RED));
  }

  @Test
  void realIntensityFadesTheRaysAndBack() throws Exception {
    // With real intensity on, the rays are faded, so no exact red run is found. The first colour's
    // alpha is (int)(255·cos(asin(1/3))) = (int)(255·0.9428) = 240.
    click(view.checkBox);
    assertTrue(model.real);
    assertEquals(0, incomingRays(Color.RED));
    assertEquals((int) (255*Math.cos(Math.asin(1.0/3))), model.clr0[0].getAlpha());
    click(view.checkBox);
    assertFalse(model.real);
    assertEquals(24, incomingRays(Color.RED));
  }

  @Test
  void draggingTheSquareMovesTheRayBundle() throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    // The press lands on the square at (-19.6, 5/3). The drag to (-17, -1) moves b0 to -1 within
    // one pixel's height, while x stays at -19.6, so the square moves only vertically.
    mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(-19.6), panel.yToPix(5.0/3));
    mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(-17), panel.yToPix(-1));
    mouse(panel, MouseEvent.MOUSE_RELEASED, panel.xToPix(-17), panel.yToPix(-1));
    assertEquals(-1, model.b0, 1/panel.getScaleY());
    assertEquals(-19.6, view.shape2.getX(), 1e-9);
    assertEquals(model.b0, view.shape2.getY());
    // The rays start at b0 and are spaced R/35 apart, so ray 3 is at b0 + 3R/35; its pixel at
    // x=-15 must be red.
    assertEquals(model.b0 + 3*model.R/35, model.b[3], 1e-12);
    assertEquals(Color.RED, Program.pixel(Program.paint(panel), panel, -15, model.b[3]));
  }

  @Test
  void resetReturnsEveryDefault() throws Exception {
    // Blue, real intensity and a moved square are all undone by reset: red, index 1.3307, b0 5/3,
    // the checkbox off, and the slider and bar back to 1.3307.
    click(view.radioButtonred3);
    click(view.checkBox);
    DrawingPanel2D panel = view.drawingPanel;
    mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(-19.6), panel.yToPix(5.0/3));
    mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(-19.6), panel.yToPix(-2));
    click(view.resetButton);
    assertTrue(model.red && !model.blue && !model.real);
    assertEquals(1.3307, model.index);
    assertEquals(5.0/3, model.b0, 1e-12);
    assertEquals(List.of(view.radioButtonred), selected());
    assertFalse(view.checkBox.isSelected());
    assertEquals(1.3307, view.slider.getDoubleValue(), 1e-4);
    assertEquals("n=1.3307", view.bar.getString());
    assertEquals(24, incomingRays(Color.RED));
  }

  @Test
  void initializeRebuildsTheRaysFromTheCurrentValues() throws Exception {
    click(view.radioButtonred2);
    click(view.checkBox);
    // b0 is set directly on the model. Initialize rebuilds b from it (b[24] = 2.5 + 24R/35) and
    // moves the square, while keeping green, real and index 1.3334.
    model.b0 = 2.5;
    assertTrue(view.buttoninit.isEnabled());
    click(view.buttoninit);
    assertEquals(2.5, model.b[0]);
    assertEquals(2.5 + 24*model.R/35, model.b[24], 1e-12);
    assertTrue(model.green && model.real);
    assertEquals(1.3334, model.index);
    assertEquals(2.5, view.shape2.getY());
  }

  @Test
  void valuesPushedByAnUpdateFireNoAction() throws Exception {
    // Model fields are set directly and only an update is run. The view must take the values
    // without firing its actions, since an action would have replaced index 1.5 with the colour's
    // index or set drag.
    model.red = false;
    model.green = true;
    model.real = true;
    model.index = 1.5;
    model._simulation.update();
    assertEquals(1.5, view.slider.getDoubleValue(), 1e-4);
    assertEquals(List.of(view.radioButtonred2), selected());
    assertTrue(view.checkBox.isSelected());
    // an action of the slider or of a radio button would have set index from the colour
    assertEquals(1.5, model.index);
    assertFalse(model.drag);
  }

  @Test
  void raysThatMissTheDropAreNotDrawn() throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(-19.6), panel.yToPix(5.0/3));
    // Moving the square to y=6 makes the first ray miss the drop, so its x is NaN; the whole image
    // is then scanned to check that no pixel is red.
    mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(-19.6), panel.yToPix(6));
    assertTrue(Double.isNaN(model.x[0]));
    BufferedImage image = Program.paint(panel);
    for( int px = 0; px<image.getWidth(); px++ ) {
      for( int py = 0; py<image.getHeight(); py++ ) assertFalse(image.getRGB(px, py)==Color.RED.getRGB(), "a ray at " + px + "," + py);
    }
  }
}
