/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.tools;

/** Holds the tool that data would be sent to; this project sends none. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData tool) { ToolForData.tool = tool; }
}
