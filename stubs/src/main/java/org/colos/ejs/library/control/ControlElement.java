/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of a view. A property's value is an action, a %target.method()% expression, a string
 * literal in double quotes, the name of a view variable (bound to it), or a constant.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS =
    Arrays.asList("action", "onExit", "dragAction", "pressaction", "dragaction", "_ejs_SecondAction_");

  protected EjsControl control;
  private String parent, position;
  private final Map<String, String> bindings = new HashMap<String, String>();
  private final Map<String, String> expressions = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  protected void setControl(EjsControl control, String name) { this.control = control; }

  /** The Swing component or the drawing object of this element. */
  public abstract Object getObject();

  /** The component that stands for this element in its parent and holds its children. */
  public Component getComponent() { return (Component) getObject(); }

  /** Applies a property: a constant still in text, or the value of a variable or an expression. */
  protected abstract void set(String property, Object value);

  /** Takes a child element at its position. */
  protected void add(ControlElement child, String position) {
    Container container = (Container) getComponent();
    container.add(child.getComponent(), position==null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }

  public ControlElement setProperty(final String property, String value) {
    bindings.remove(property);
    expressions.remove(property);
    if( ACTIONS.contains(property) ) {
      actions.put(property, value);
    } else if( property.equals("parent") || property.equals("position") ) {
      if( property.equals("parent") ) parent = value; else position = value;
      if( parent!=null ) EjsControl.swing(new Runnable() {
        public void run() { control.getElement(parent).add(ControlElement.this, position); }
      });
    } else if( value.length()>1 && value.startsWith("%") && value.endsWith("%") ) {
      expressions.put(property, value.substring(1, value.length()-1));
    } else {
      Object constant = value;
      if( value.length()>1 && value.startsWith("\"") && value.endsWith("\"") ) {
        constant = value.substring(1, value.length()-1);
      } else if( control.hasVariable(value) && !(isColor(property) && toColor(value)!=null) ) {
        bindings.put(property, value);
        constant = control.getValue(value).getObject();
      }
      final Object applied = constant;
      EjsControl.swing(new Runnable() {
        public void run() { set(property, applied); }
      });
    }
    return this;
  }

  /** Gives every bound property its variable's value and every expression its current value. */
  protected void refresh() {
    for( Map.Entry<String, String> binding : bindings.entrySet() ) {
      set(binding.getKey(), control.getValue(binding.getValue()).getObject());
    }
    for( Map.Entry<String, String> expression : expressions.entrySet() ) {
      set(expression.getKey(), control.invoke(expression.getValue()));
    }
  }

  /** The user changed a property: the variable bound to it, if any, takes the value. */
  protected void changed(String property, Object value) {
    String variable = bindings.get(property);
    if( variable!=null ) control.variableChanged(variable, value);
  }

  /** The user acted: the named action, if any, then the second action. */
  protected void act(String action) { control.act(actions.get(action), actions.get("_ejs_SecondAction_")); }

  /** Runs the named action alone. */
  protected void run(String action) { control.invoke(actions.get(action)); }

  private static boolean isColor(String property) {
    return property.endsWith("Color") || property.equals("background") || property.equals("foreground");
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "a,b,..." as whole numbers. */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for( int i = 0; i<parts.length; i++ ) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A Color, the name of a Color constant in any case, or "r,g,b"; null for anything else. */
  protected static Color toColor(Object value) {
    if( !(value instanceof String) ) return value instanceof Color ? (Color) value : null;
    String text = ((String) value).trim();
    if( text.contains(",") ) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    for( Field field : Color.class.getFields() ) {
      if( field.getType()==Color.class && field.getName().replace("_", "").equalsIgnoreCase(text) ) {
        try {
          return (Color) field.get(null);
        } catch( IllegalAccessException exc ) {
          return null;
        }
      }
    }
    return null;
  }
}
