/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library.utils;

/** Translates the view's texts. No translations ship, so every text keeps its default. */
public class TranslatorUtil {
  public String translateString(String key, String defaultString) { return defaultString; }
}
