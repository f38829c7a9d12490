package users.br.ahmed.rainbow_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Starts the program as rainbow.main does and reads what it shows. */
class Program {
  /** What rainbow.main does, keeping the model. */
  static rainbow start(String... arguments) {
    rainbow._common_initialization(arguments);
    return new rainbow(arguments);
  }

  /** Closes every window left open. */
  static void closeAll() throws Exception {
    onEdt(() -> { for( Frame frame : Frame.getFrames() ) frame.dispose(); });
  }

  static void onEdt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

  /** The components of a type under a container, in the order laid out. */
  static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for( Component child : container.getComponents() ) {
      if( type.isInstance(child) ) found.add(type.cast(child));
      if( child instanceof Container ) found.addAll(find((Container) child, type));
    }
    return found;
  }

  /** The drawing panel as it paints now. */
  static BufferedImage paint(DrawingPanel2D panel) throws Exception {
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
    onEdt(() -> panel.paint(image.getGraphics()));
    return image;
  }

  static Color pixel(BufferedImage image, DrawingPanel2D panel, double x, double y) {
    return new Color(image.getRGB((int) panel.xToPix(x), (int) panel.yToPix(y)));
  }

  /** How many separate lines of that colour cross the column at x between y0 and y1 (y0 < y1). */
  static int lines(BufferedImage image, DrawingPanel2D panel, Color color, double x, double y0, double y1) {
    int count = 0;
    boolean inLine = false;
    for( int py = (int) panel.yToPix(y1); py<=(int) panel.yToPix(y0); py++ ) {
      boolean on = image.getRGB((int) panel.xToPix(x), py)==color.getRGB();
      if( on && !inLine ) count++;
      inLine = on;
    }
    return count;
  }
}
