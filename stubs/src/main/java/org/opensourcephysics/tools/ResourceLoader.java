/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Finds resources on the class path, then under the search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The image of that name, or null when there is none. */
  public static Icon getIcon(String name) {
    List<String> places = new ArrayList<String>();
    places.add("");
    places.addAll(searchPaths);
    for( String place : places ) {
      URL url = ResourceLoader.class.getResource("/" + (place+name).replaceFirst("^/+", ""));
      try {
        if( url==null && new File(place+name).isFile() ) url = new File(place+name).toURI().toURL();
        if( url==null && place.contains(":/") ) {
          url = new URL(place+name);
          url.openStream().close();
        }
      } catch( IOException exc ) {
        url = null;
      }
      if( url!=null ) return new ImageIcon(url);
    }
    return null;
  }
}
