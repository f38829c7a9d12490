/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws its elements, in the order added, on fixed bounds. With square set both axes take one
 * scale and the spare room is split evenly. A shape whose position is enabled can be dragged.
 */
public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;
  private ElementShape dragged;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for( int i = elements.size()-1; i>=0 && dragged==null; i-- ) {
          Element element = elements.get(i);
          if( element instanceof ElementShape && ((ElementShape) element).isHit(DrawingPanel2D.this, event.getX(), event.getY()) ) {
            dragged = (ElementShape) element;
          }
        }
      }

      public void mouseDragged(MouseEvent event) {
        if( dragged==null ) return;
        dragged.moveTo(minimumX + (event.getX()-xToPix(minimumX))/getScaleX(), maximumY - (event.getY()-yToPix(maximumY))/getScaleY());
        repaint();
      }

      public void mouseReleased(MouseEvent event) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  public void setSquare(boolean square) { this.square = square; }

  public void addElement(Element element) {
    if( !elements.contains(element) ) elements.add(element);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    for( Element element : elements ) element.draw((Graphics2D) graphics, this);
  }

  /** Pixels a unit across; with square set, the smaller scale of the two axes. */
  public double getScaleX() {
    double scale = getWidth()/(maximumX-minimumX);
    return square ? Math.min(scale, getHeight()/(maximumY-minimumY)) : scale;
  }

  public double getScaleY() {
    double scale = getHeight()/(maximumY-minimumY);
    return square ? Math.min(scale, getWidth()/(maximumX-minimumX)) : scale;
  }

  /** The spare room is split evenly on both sides. */
  public double xToPix(double x) { return (getWidth()-getScaleX()*(maximumX-minimumX))/2 + (x-minimumX)*getScaleX(); }

  public double yToPix(double y) { return (getHeight()-getScaleY()*(maximumY-minimumY))/2 + (maximumY-y)*getScaleY(); }
}
