/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        changed("variable", box.isSelected());
        act("action");
      }
    });
  }

  public Object getObject() { return box; }

  protected void set(String property, Object value) {
    // Only variable, text and foreground apply here; library properties such as enabled are
    // ignored.
    if( property.equals("variable") ) box.setSelected(toBoolean(value));
    else if( property.equals("text") ) box.setText(value.toString());
    else if( property.equals("foreground") ) box.setForeground(toColor(value));
  }
}
