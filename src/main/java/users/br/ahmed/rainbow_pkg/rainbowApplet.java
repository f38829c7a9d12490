package users.br.ahmed.rainbow_pkg;

public class rainbowApplet extends org.colos.ejs.library.LauncherApplet {

  static {
    // The translator tool loads only outside applet mode, and the export tool never does.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = !org.opensourcephysics.display.OSPRuntime.appletMode;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init(); // initialize superclass
    
    // Set the search paths
    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath( "/" + rainbow._getModelDirectory() );
    org.opensourcephysics.tools.ResourceLoader.addSearchPath( getCodeBase()+rainbow._getModelDirectory() );
    org.opensourcephysics.tools.ResourceLoader.addSearchPath( rainbow._getModelDirectory() );
    
    // Build the model, view and simulation (depending on whether it is inside a frame, as in Easy Java Simulations)
    if( getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame ) { // case for Easy Java Simulations
      _model = new rainbow( "drawingFrame",getParentFrame(),getCodeBase(),this,null,true );
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else { // case for the old applet AppletModel
      _model = new rainbow( null,null,getCodeBase(),this,null,true );
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    
    // Set up the eMersion connection, if any
    _simulation.initEmersion();
  }
  
  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }

  /**
   * Stopping the applet ends the model through _onExit.
   */
  public void stop() { _model._onExit(); }

}
