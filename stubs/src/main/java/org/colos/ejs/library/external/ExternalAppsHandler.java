/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): this model links no external
 * application, so there are no initial conditions to reset.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
