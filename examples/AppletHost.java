// The host's part for rainbowApplet, as a browser or applet viewer did it (none exists on Java 17):
// a stub with the code base and the parameters given as name=value, the applet sized as the model
// proposes and put in a window, then init and start, and stop when the window closes.
//
//   mvn -q -DskipTests package && java -cp target/classes examples/AppletHost.java [eMersionURL=...]
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.br.ahmed.rainbow_pkg.rainbow;
import users.br.ahmed.rainbow_pkg.rainbowApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] arguments) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    for( String argument : arguments ) {
      parameters.put(argument.substring(0, argument.indexOf('=')), argument.substring(argument.indexOf('=')+1));
    }
    URL codeBase = new File("target/classes/").toURI().toURL();
    rainbowApplet applet = new rainbowApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.setPreferredSize(rainbow._getEjsAppletDimension());
    JFrame window = new JFrame("rainbowApplet");
    SwingUtilities.invokeAndWait(() -> {
      window.add(applet);
      window.pack();
      window.setVisible(true);
    });
    applet.init();
    applet.start();
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        System.exit(0);
      }
    });
  }
}
