/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  protected void set(String property, Object value) {
    if( property.equals("layout") ) panel.setLayout(layout(panel, value.toString()));
    else if( property.equals("background") ) panel.setBackground(toColor(value));
    else if( property.equals("visible") ) panel.setVisible(toBoolean(value));
    else if( property.equals("borderType") && value.equals("LOWERED_ETCHED") ) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }
  }

  /** "border", "BORDER:h,v" (with gaps) or "HBOX" (a row). */
  static LayoutManager layout(Container container, String name) {
    // Any layout name but HBOX gives a BorderLayout here, even the library's grid or flow names,
    // which the library builds as such.
    if( name.equalsIgnoreCase("HBOX") ) return new BoxLayout(container, BoxLayout.X_AXIS);
    int[] gaps = name.contains(":") ? toInts(name.substring(name.indexOf(':')+1)) : new int[2];
    return new BorderLayout(gaps[0], gaps[1]);
  }
}
