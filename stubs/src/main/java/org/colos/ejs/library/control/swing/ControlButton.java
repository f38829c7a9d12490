/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) { act("action"); }
    });
  }

  public Object getObject() { return button; }

  protected void set(String property, Object value) {
    // Properties other than these three, text among them, are ignored here, unlike the library's
    // button.
    if( property.equals("image") ) button.setIcon(ResourceLoader.getIcon(value.toString()));
    else if( property.equals("enabled") ) button.setEnabled(toBoolean(value));
    else if( property.equals("size") ) button.setPreferredSize(new Dimension(toInts(value)[0], toInts(value)[1]));
  }
}
