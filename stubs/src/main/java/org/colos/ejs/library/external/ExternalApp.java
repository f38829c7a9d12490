/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): this model links no external
 * application.
 */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
