/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/** An ellipse or a rectangle centred at (x,y). */
public class ElementShape extends Element {
  private static final int GRIP = 3;
  private double x, y, sizeX = 1, sizeY = 1;
  private Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  private boolean rectangle, enabledPosition;
  private Runnable dragListener;

  public double getX() { return x; }

  public double getY() { return y; }

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public void setLineColor(Color color) { lineColor = color; }

  public void setFillColor(Color color) { fillColor = color; }

  public void setRectangle(boolean rectangle) { this.rectangle = rectangle; }

  public void setEnabledPosition(boolean enabled) { enabledPosition = enabled; }

  /** Runs after each move by the user. */
  public void setDragListener(Runnable listener) { dragListener = listener; }

  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    Shape shape = onPanel(panel);
    if( fillColor!=null ) {
      graphics.setColor(fillColor);
      graphics.fill(shape);
    }
    if( lineColor!=null ) {
      graphics.setColor(lineColor);
      graphics.draw(shape);
    }
  }

  /** Whether the user may drag it and the pixel lies on it, or within a few pixels of it. */
  boolean isHit(DrawingPanel2D panel, int px, int py) {
    Rectangle2D bounds = onPanel(panel).getBounds2D();
    bounds.setRect(bounds.getX()-GRIP, bounds.getY()-GRIP, bounds.getWidth()+2*GRIP, bounds.getHeight()+2*GRIP);
    return enabledPosition && bounds.contains(px, py);
  }

  void moveTo(double x, double y) {
    this.x = x;
    this.y = y;
    if( dragListener!=null ) dragListener.run();
  }

  private Shape onPanel(DrawingPanel2D panel) {
    double width = Math.abs(sizeX*panel.getScaleX()), height = Math.abs(sizeY*panel.getScaleY());
    double left = panel.xToPix(x)-width/2, top = panel.yToPix(y)-height/2;
    return rectangle ? new Rectangle2D.Double(left, top, width, height) : new Ellipse2D.Double(left, top, width, height);
  }
}
