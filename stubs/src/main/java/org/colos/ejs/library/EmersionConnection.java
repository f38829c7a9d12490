/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): an eMersion server can't be had
 * here, so this connection only keeps its address and says that no server is reached.
 */
package org.colos.ejs.library;

public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
    System.err.println("eMersion stand-in: no server is reached at " + url);
  }
}
