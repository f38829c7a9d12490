/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The translator outside applets; no translations ship, so it answers as TranslatorUtil does. */
public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
