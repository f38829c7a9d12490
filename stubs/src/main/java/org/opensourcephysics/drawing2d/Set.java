/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A set of segments: segment i runs from (x[i], y[i]) to (x[i]+sizeX[i], y[i]+sizeY[i]). A single
 * number or colour serves all of them. A segment with a value that is not finite, or with no
 * colour, is not drawn.
 */
public class Set extends Element {
  private int numberOfElements;
  private Object x, y, sizeX, sizeY, lineColor = Color.BLACK;

  public void setNumberOfElements(int number) { numberOfElements = number; }

  public void setX(Object x) { this.x = x; }

  public void setY(Object y) { this.y = y; }

  public void setSizeX(Object sizeX) { this.sizeX = sizeX; }

  public void setSizeY(Object sizeY) { this.sizeY = sizeY; }

  /** A Color for all, or a Color[] with one for each segment. */
  public void setLineColor(Object color) { lineColor = color; }

  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    for( int i = 0; i<numberOfElements; i++ ) {
      double x0 = at(x, i), y0 = at(y, i), x1 = x0 + at(sizeX, i), y1 = y0 + at(sizeY, i);
      Color color = lineColor instanceof Color[] ? (i<((Color[]) lineColor).length ? ((Color[]) lineColor)[i] : null) : (Color) lineColor;
      if( color==null || !Double.isFinite(x0) || !Double.isFinite(y0) || !Double.isFinite(x1) || !Double.isFinite(y1) ) continue;
      graphics.setColor(color);
      graphics.draw(new Line2D.Double(panel.xToPix(x0), panel.yToPix(y0), panel.xToPix(x1), panel.yToPix(y1)));
    }
  }

  private static double at(Object values, int i) {
    if( values instanceof double[] ) return i<((double[]) values).length ? ((double[]) values)[i] : Double.NaN;
    return values instanceof Number ? ((Number) values).doubleValue() : Double.NaN;
  }
}
