/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): this model records no video.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
