/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * The base of a generated view: named variables, elements whose properties are bound to them or
 * to %target.method()% expressions, and actions written as target.method(arguments).
 */
public class EjsControl {
  private static int defaultScreen = -1;

  private final Object defaultTarget;
  private final String replacedName;
  private final Frame replacingFrame;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true, reset;
  private URL userCodebase;

  /** Actions without a target run on defaultTarget; the element replacedName uses replacingFrame. */
  public EjsControl(Object defaultTarget, String replacedName, Frame replacingFrame) {
    this.defaultTarget = defaultTarget;
    this.replacedName = replacedName;
    this.replacingFrame = replacingFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The configuration of the default screen, or null when there is no such screen. */
  public static GraphicsConfiguration getDefaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen>=0 && defaultScreen<screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  /** The frame handed in for the element of that name, or null. */
  public Frame getReplacingFrame(String name) { return name.equals(replacedName) ? replacingFrame : null; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void initialize() { }

  public void addElementsMenuEntries() { }

  public void reset() { }

  /** Overridden by the view: copies the model's values into the variables. */
  public void propagateValues() { }

  /** Overridden by the view: keeps the model's value of a variable out until it is read. */
  public void blockVariable(String variable) { }

  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return getElement(name).getComponent(); }

  public void addListener(String variable, String action) {
    if( !listeners.containsKey(variable) ) listeners.put(variable, new ArrayList<String>());
    listeners.get(variable).add(action);
  }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, int value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  /** The view's values go to the variables, then to every bound property and expression. */
  public void update() {
    propagateValues();
    swing(new Runnable() {
      public void run() { for( ControlElement element : elements.values() ) element.refresh(); }
    });
  }

  /** The simulation has been reset: windows that waited for it may show. */
  public void resetDone() {
    reset = true;
    swing(new Runnable() {
      public void run() {
        for( ControlElement element : elements.values() ) {
          if( element instanceof ControlFrame ) ((ControlFrame) element).showWindow();
        }
      }
    });
  }

  public boolean isReset() { return reset; }

  /** The user changed a variable through an element: it is blocked, set, and its listeners run. */
  void variableChanged(String variable, Object value) {
    if( !updateSimulation ) return;
    blockVariable(variable);
    variables.put(variable, value);
    for( String action : listeners.getOrDefault(variable, Collections.<String>emptyList()) ) invoke(action);
  }

  /** The user acted through an element: its action, if any, then its second action. */
  void act(String action, String secondAction) {
    if( !updateSimulation ) return;
    invoke(action);
    invoke(secondAction);
  }

  /** Runs target.method(arguments), or method(arguments) on the default target; null runs nothing. */
  Object invoke(String action) {
    if( action==null ) return null;
    int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
    Object target = dot<0 ? defaultTarget : targets.get(action.substring(0, dot).trim());
    String method = action.substring(dot+1, open).trim();
    String inside = action.substring(open+1, action.lastIndexOf(')')).trim();
    String[] arguments = inside.isEmpty() ? new String[0] : inside.split(",");
    for( Method candidate : target.getClass().getMethods() ) {
      if( !candidate.getName().equals(method) || candidate.getParameterCount()!=arguments.length ) continue;
      Object[] values = new Object[arguments.length];
      for( int i = 0; i<values.length; i++ ) values[i] = argument(arguments[i].trim(), candidate.getParameterTypes()[i]);
      try {
        return candidate.invoke(target, values);
      } catch( InvocationTargetException exc ) {
        throw new IllegalStateException(action, exc.getCause());
      } catch( IllegalAccessException exc ) {
        throw new IllegalStateException(action, exc);
      }
    }
    throw new IllegalArgumentException("No method for the action " + action);
  }

  /** A string literal in double quotes, true/false or a number, for a parameter of that type. */
  private static Object argument(String text, Class<?> type) {
    if( text.startsWith("\"") ) return text.substring(1, text.length()-1);
    if( type==boolean.class || type==Boolean.class ) return Boolean.valueOf(text);
    if( type==int.class || type==Integer.class ) return Integer.valueOf(text);
    return Double.valueOf(text);
  }

  /** Runs a change of Swing on the event dispatch thread, and waits for it. */
  static void swing(Runnable task) {
    if( SwingUtilities.isEventDispatchThread() ) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    } catch( InvocationTargetException exc ) {
      throw new IllegalStateException(exc.getCause());
    } catch( InterruptedException exc ) {
      Thread.currentThread().interrupt();
    }
  }
}
