/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/** A shape; when its position is enabled the user drags it, and each move runs dragAction. */
public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  public ControlShape2D() {
    shape.setDragListener(new Runnable() {
      public void run() {
        changed("x", shape.getX());
        changed("y", shape.getY());
        act("dragAction");
      }
    });
  }

  public Object getObject() { return shape; }

  protected void set(String property, Object value) {
    if( property.equals("x") ) shape.setX(toDouble(value));
    else if( property.equals("y") ) shape.setY(toDouble(value));
    else if( property.equals("sizeX") ) shape.setSizeX(toDouble(value));
    else if( property.equals("sizeY") ) shape.setSizeY(toDouble(value));
    else if( property.equals("lineColor") ) shape.setLineColor(toColor(value));
    else if( property.equals("fillColor") ) shape.setFillColor(toColor(value));
    else if( property.equals("style") ) shape.setRectangle(value.toString().equalsIgnoreCase("RECTANGLE"));
    else if( property.equals("enabledPosition") ) shape.setEnabledPosition(toBoolean(value));
  }
}
