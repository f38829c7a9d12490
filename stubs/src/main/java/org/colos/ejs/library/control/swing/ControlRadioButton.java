/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/** Radio buttons with the same parent are one group: a click selects one and clears the others. */
public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.putClientProperty(ControlRadioButton.class, this);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        button.setSelected(true);
        for( Component sibling : button.getParent().getComponents() ) {
          Object other = sibling instanceof JComponent ? ((JComponent) sibling).getClientProperty(ControlRadioButton.class) : null;
          if( other!=null && other!=ControlRadioButton.this ) {
            ((ControlRadioButton) other).button.setSelected(false);
            ((ControlRadioButton) other).changed("variable", false);
          }
        }
        changed("variable", true);
        act("action");
      }
    });
  }

  public Object getObject() { return button; }

  protected void set(String property, Object value) {
    // Only these four properties take effect here and any other is silently ignored, unlike the
    // library's radio button, which also handles others such as an image.
    if( property.equals("variable") ) button.setSelected(toBoolean(value));
    else if( property.equals("text") ) button.setText(value.toString());
    else if( property.equals("enabled") ) button.setEnabled(toBoolean(value));
    else if( property.equals("foreground") ) button.setForeground(toColor(value));
  }
}
