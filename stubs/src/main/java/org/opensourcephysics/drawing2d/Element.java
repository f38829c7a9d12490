/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something a drawing panel draws. */
public abstract class Element {
  public abstract void draw(Graphics2D graphics, DrawingPanel2D panel);
}
