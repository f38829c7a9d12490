/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** A set of segments; each coordinate, size and colour is an array or one value for all. */
public class ControlSegmentSet2D extends ControlElement {
  private final Set set = new Set();

  public Object getObject() { return set; }

  protected void set(String property, Object value) {
    if( property.equals("numberOfElements") ) set.setNumberOfElements((int) toDouble(value));
    else if( property.equals("x") ) set.setX(numbers(value));
    else if( property.equals("y") ) set.setY(numbers(value));
    else if( property.equals("sizeX") ) set.setSizeX(numbers(value));
    else if( property.equals("sizeY") ) set.setSizeY(numbers(value));
    else if( property.equals("lineColor") ) set.setLineColor(value instanceof Color[] ? value : toColor(value));
  }

  /** An array of doubles as it is, anything else as one number. */
  private static Object numbers(Object value) {
    return value instanceof double[] ? value : Double.valueOf(toDouble(value));
  }
}
