/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** Shows a double between minimum and maximum, with its value written through the format. */
public class ControlBar extends ControlElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;

  public ControlBar() { bar.setStringPainted(true); }

  public Object getObject() { return bar; }

  protected void set(String property, Object given) {
    if( property.equals("variable") ) value = toDouble(given);
    else if( property.equals("minimum") ) minimum = toDouble(given);
    else if( property.equals("maximum") ) maximum = toDouble(given);
    else if( property.equals("format") ) format = new DecimalFormat(given.toString());
    else if( property.equals("background") ) bar.setBackground(toColor(given));
    else if( property.equals("foreground") ) bar.setForeground(toColor(given));
    bar.setValue((int) Math.round(STEPS*(value-minimum)/(maximum-minimum)));
    bar.setString(format==null ? null : format.format(value));
  }
}
