/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
