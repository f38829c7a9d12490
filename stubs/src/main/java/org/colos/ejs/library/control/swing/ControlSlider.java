/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider on a double, its value shown through the format above it. Pressing runs pressaction,
 * each change while pressed dragaction, and the release (or a change without a press) action.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private DecimalFormat format;
  private boolean pressed, internal;
  private int ticks;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent event) {
        if( internal || slider.getValue()==ticks ) return;
        ticks = slider.getValue();
        showValue();
        changed("variable", slider.getDoubleValue());
        act(pressed ? "dragaction" : "action");
      }
    });
    slider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        pressed = true;
        act("pressaction");
      }

      public void mouseReleased(MouseEvent event) {
        pressed = false;
        act("action");
      }
    });
  }

  public Object getObject() { return slider; }

  protected void set(String property, Object value) {
    internal = true;
    if( property.equals("variable") || property.equals("value") ) slider.setDoubleValue(toDouble(value));
    else if( property.equals("minimum") ) slider.setDoubleMinimum(toDouble(value));
    else if( property.equals("maximum") ) slider.setDoubleMaximum(toDouble(value));
    else if( property.equals("format") ) format = new DecimalFormat(value.toString());
    else if( property.equals("foreground") ) slider.setForeground(toColor(value));
    internal = false;
    ticks = slider.getValue();
    showValue();
  }

  private void showValue() {
    border.setTitle(format==null ? "" : format.format(slider.getDoubleValue()));
    slider.repaint();
  }
}
