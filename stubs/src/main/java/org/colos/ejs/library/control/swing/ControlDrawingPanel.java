/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A drawing panel with fixed bounds; autoscale is off wherever this project uses one. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void set(String property, Object value) {
    if( property.equals("minimumX") ) panel.setMinimumX(toDouble(value));
    else if( property.equals("maximumX") ) panel.setMaximumX(toDouble(value));
    else if( property.equals("minimumY") ) panel.setMinimumY(toDouble(value));
    else if( property.equals("maximumY") ) panel.setMaximumY(toDouble(value));
    else if( property.equals("square") ) panel.setSquare(toBoolean(value));
    else if( property.equals("background") ) panel.setBackground(toColor(value));
  }

  protected void add(ControlElement child, String position) { panel.addElement((Element) child.getObject()); }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
