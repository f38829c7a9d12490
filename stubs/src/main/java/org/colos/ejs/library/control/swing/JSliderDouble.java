/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider on doubles between a minimum and a maximum. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 100000;
  private double minimum = 0, maximum = 1, value;

  public JSliderDouble() { super(0, STEPS, 0); }

  public double getDoubleValue() { return minimum + getValue()*(maximum-minimum)/STEPS; }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round(STEPS*(value-minimum)/(maximum-minimum)));
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }
}
