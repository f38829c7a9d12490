/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window. The one whose name the view was given to replace uses the frame handed in instead of a
 * window of its own, and closing that frame doesn't end the program.
 */
public class ControlFrame extends ControlElement {
  private final JPanel contents = new JPanel(new BorderLayout());
  private Frame frame;
  private boolean replaced, exit, visible, waitForReset, captured;

  protected void setControl(EjsControl control, String name) {
    super.setControl(control, name);
    frame = control.getReplacingFrame(name);
    replaced = frame!=null;
    if( !replaced ) frame = new JFrame(EjsControl.getDefaultScreen());
    if( frame instanceof RootPaneContainer ) ((RootPaneContainer) frame).setContentPane(contents);
    else frame.add(contents);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        run("onExit");
        if( exit && !replaced ) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  public Component getComponent() { return contents; }

  protected void set(String property, Object value) {
    if( property.equals("title") ) frame.setTitle(value.toString());
    else if( property.equals("layout") ) contents.setLayout(ControlPanel.layout(contents, value.toString()));
    else if( property.equals("background") ) contents.setBackground(toColor(value));
    else if( property.equals("size") ) frame.setSize(toInts(value)[0], toInts(value)[1]);
    else if( property.equals("exit") ) exit = toBoolean(value);
    else if( property.equals("location") ) {
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(screen.x + toInts(value)[0], screen.y + toInts(value)[1]);
    } else if( property.equals("visible") || property.equals("waitForReset") ) {
      if( property.equals("visible") ) visible = toBoolean(value); else waitForReset = toBoolean(value);
      showWindow();
    }
  }

  /** Shows or hides the window as it is set, unless it waits for the simulation's first reset. */
  public void showWindow() {
    if( !waitForReset || control.isReset() ) frame.setVisible(visible && !captured);
  }

  /** Hides a window of its own for good, so that an applet may show its contents; false for a frame handed in. */
  public boolean capture() {
    if( replaced ) return false;
    captured = true;
    frame.setVisible(false);
    return true;
  }
}
