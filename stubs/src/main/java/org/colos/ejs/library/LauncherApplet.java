/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

/** An applet that holds a model, its simulation and its view. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() { OSPRuntime.appletMode = true; }

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Shows a window's contents inside this applet and keeps the window hidden. */
  public void captureWindow(Model model, String name) {
    ControlElement window = model._getView().getElement(name);
    if( window instanceof ControlFrame && ((ControlFrame) window).capture() ) {
      setContentPane((Container) window.getComponent());
      validate();
    }
  }
}
