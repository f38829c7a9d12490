/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean appletMode, loadTranslatorTool, loadExportTool;

  /** No launcher program runs here. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Uses the installed look and feel whose name or class name is given, in any case, and window
   * decorations by it or not. An unknown name changes nothing.
   */
  public static void setLookAndFeel(boolean decorations, String name) {
    for( UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels() ) {
      if( info.getName().equalsIgnoreCase(name) || info.getClassName().equalsIgnoreCase(name) ) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
        } catch( Exception exc ) {
          System.err.println("Look and feel " + name + " can't be used: " + exc);
          return;
        }
        JFrame.setDefaultLookAndFeelDecorated(decorations);
        JDialog.setDefaultLookAndFeelDecorated(decorations);
        return;
      }
    }
    System.err.println("No look and feel named " + name + ": the default one stays");
  }
}
