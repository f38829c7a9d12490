/*
 * Traces a fan of parallel light rays through a circular drop of radius R centred at (xc,yc),
 * following each ray to its entry point and the next three points where it meets the surface.
 * _resetModel restores defaults and allocates every per-ray array at length n. _initializeModel
 * then spaces the impact parameters b and picks the refractive index from the colour flags.
 * _updateModel runs _constraints1, which turns b into angles on the circle and, through setxy and
 * setdxy, into points and segment offsets; it also sets ray colours whose alpha can follow the
 * reflected and transmitted intensity. _stepModel does nothing, so every change comes from view
 * callbacks that call _initialize or _reset.
 */
package users.br.ahmed.rainbow_pkg;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class rainbow extends Model {

  // Factory methods
  
  static {
    // Runs once when the class loads, before any model is built, so the full data tool is in place
    // for every instance.
    org.opensourcephysics.tools.ToolForData.setTool( new org.opensourcephysics.tools.ToolForDataFull() );
  }

  /**
   * Return name of the init file for this class
   */
  public static String _getEjsModel() { return "/users/br/ahmed/rainbow.xml"; }

  /**
   * Return name of the directory for this class
   */
  public static String _getModelDirectory() { return "users/br/ahmed/"; }
  
  /**
   * Return proposed dimension for applet version
   */
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension( 731,480 ); }

  /**
   * Return a list of needed resources
   */
  public static Set<String> _getEjsResources() {
	// The two button images the view uses; a new set is built on each call.
	Set<String> result = new HashSet<String>();
	result.add( "/_data/init.gif" );
	result.add( "/_data/reset.gif" );
    return result;
  }

  /**
   * Common initialization for the main method and the factory methods
   */
  public static boolean _common_initialization( String[] _arguments ) {
    // Returns true on every path shown.
    String _laf = null;
    boolean _decorations = true;
    if( _arguments != null ) {
      for( int _i= 0; _i<_arguments.length; _i++ ) {
        if( _arguments[_i].equals("-_lookAndFeel") && _i+1<_arguments.length ) {
          // Takes the following argument as the look-and-feel name, and the loop then skips past
          // it. A last -_lookAndFeel, with no name after it, is ignored.
          _laf = _arguments[++_i];
        } else if( _arguments[_i].equals("-_decorateWindows") ) {
          _decorations = true;
        } else if( _arguments[_i].equals("-_doNotDecorateWindows") ) {
          _decorations = false;
        }
      }
    }
    // Window decorations default to on, and the last decoration flag given wins; they are passed
    // on only when a look-and-feel name was given.
    if( _laf!=null ) OSPRuntime.setLookAndFeel( _decorations,_laf );
    ResourceLoader.addSearchPath( _getModelDirectory() );
    boolean _libraryLoaded = false;
    boolean _underEjs = false;
    try {
      // Reading the property can throw under a security manager; then the flag stays false and the
      // library path is still set further down.
      _underEjs = ( System.getProperty("osp_ejs")!=null );
      if( _underEjs ) {
        Simulation.setPathToLibrary( "D:/EJS_4.2.7/bin/config/" );
        _libraryLoaded = true;
      }
    } catch( Exception _exc ) {
       _libraryLoaded = false;
    }
    // A missing or non-numeric screen property makes parseInt throw; the empty catch leaves the
    // default screen as it is.
    try { EjsControl.setDefaultScreen( Integer.parseInt( System.getProperty("screen") )); }
    catch( Exception _exc ) {}
    // Whichever branch ran above, the library path ends up set to the same directory.
    if( !_libraryLoaded ) Simulation.setPathToLibrary( "D:/EJS_4.2.7/bin/config/" );
    return true;
  }

  /**
   * Entry point for the standalone application
   */
  public static void main( String[] _arguments ) {
    if( !_common_initialization(_arguments) ) {
      if( OSPRuntime.isLauncherMode() ) return;
      System.exit(-1);
    }
    // The constructor builds the simulation and view and processes the arguments; no reference is
    // kept here.
    new rainbow( _arguments );
  }

  /**
   * Returns the main control; used for embedining in external frames
   */
  public static javax.swing.JComponent getModelPane( String[] _arguments,javax.swing.JFrame _window ) {
    if( !_common_initialization(_arguments) ) return null;
    // Names drawingFrame as the view to build inside the caller's window, so its component can be
    // taken out and embedded.
    rainbow _model = new rainbow( "drawingFrame",_window,null,null,_arguments,true );
    return (javax.swing.JComponent) _model._getView().getComponent( "drawingFrame" );
  }

  //  Private fields 
  private ExternalAppsHandler _external = new ExternalAppsHandler( this );

  //  Simulation fields
  public rainbowSimulation _simulation = null;
  public rainbowView _view = null;
  /**
   * Self-reference, so code written against _model reaches this instance.
   */
  public rainbow _model = this;

  //  Model variables
  private boolean _isEnabled_initialization1 = true; // Init Page
  private boolean _isEnabled_constraints1 = true; // FixRel Page
  /**
   * The initializers below read earlier fields in order: range 20 gives xmin -20, xmax 20, ymin
   * -10, ymax 10, size 0.4, R 5, xc 10 and b0 about 1.667. Changing one here does not update the
   * others later; _resetModel recomputes them in the same order.
   */
  public double range = 20.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/50;
  public double size2 = size/2;
  public double stroke = 2;
  public double pi = Math.PI;
  public int psize = 5;
  public double R = xmax/4;
  public double xc = xmax/2;
  public double yc = 0;
  public double b0 = R/3;
  /**
   * Refractive indices for red, green and blue; _initialization1 copies the chosen one into index.
   */
  public double indexr = 1.3307;
  public double indexg = 1.3334;
  public double indexb = 1.3435;
  public boolean drag = false;
  /**
   * n is the length of every per-ray array and ni is how many entries the loops touch;
   * _initialization1 sets ni to n, and ni must not exceed n or the loops run past the arrays.
   */
  public int n = 25;
  public int ni = 10;
  /**
   * These arrays are null until _resetModel allocates them, and _freeMemory sets them back to
   * null.
   */
  public double[] b;
  public double[] c;
  public double sc;
  /**
   * _initialization1 overwrites this unless drag is set; while dragging it keeps its current
   * value.
   */
  public double index = 1.3339075;
  public double[] dc;
  public double[] x;
  public double[] y;
  public double[] dx;
  public double[] dxr;
  public double[] dyr;
  public double[] c1;
  public double[] c2;
  public double[] c3;
  public double cr;
  /**
   * clr colours the light reflected at entry; clr1 to clr3 colour the inner legs and clr1r to
   * clr3r the light leaving at each later surface point.
   */
  public Color[] clr;
  public double[] I;
  public Color[] clr0;
  public double ca;
  public double cb;
  public double[] r;
  public boolean red = true;
  public boolean green = false;
  public boolean blue = false;
  public boolean real = false;
  public int iv;
  public double[] x1;
  public double[] y1;
  public double[] dx1;
  public double[] dy1;
  public double[] dxr1;
  public double[] dyr1;
  public Color[] clr1;
  public Color[] clr1r;
  public double[] x2;
  public double[] y2;
  public double[] dx2;
  public double[] dy2;
  public double[] dxr2;
  public double[] dyr2;
  public Color[] clr2;
  public Color[] clr2r;
  public double[] x3;
  public double[] y3;
  public double[] dx3;
  public double[] dy3;
  public double[] dxr3;
  public double[] dyr3;
  public Color[] clr3;
  public Color[] clr3r;

  /**
   * Scratch holder for the rounding offset in dvalue.
   */
  double dv;


  /**
   * Each known page name sets its own flag; a name matching neither prints a warning and changes
   * nothing.
   */
  public void _setPageEnabled( String page,boolean _enabled ) {
    boolean _notFound = true;
    if( "Init Page".equals(page) ) {
      _notFound = false;
      _isEnabled_initialization1 = _enabled;
    }
    if( "FixRel Page".equals(page) ) {
      _notFound = false;
      _isEnabled_constraints1 = _enabled;
    }
    if( _notFound ) System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }
  public String _externalInitCommand( String _vName ) { return null; }
  public void _externalSetValues( boolean reset,ExternalApp _par ) { }
  public void _externalGetValues( boolean reset, ExternalApp _app) { }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }

  public rainbow() { this(null,null,null,null,null,false); }
  public rainbow( String[] _arguments ) { this(null,null,null,null,_arguments,true); }

  /**
   * Every other constructor ends up here. rainbowSimulation's constructor stores itself and the
   * new view into _simulation and _view; the view is then read back from the simulation.
   */
  public rainbow( String _viewName,Frame _frame,URL _codebase,LauncherApplet _applet,String[] _arguments,boolean _translate ) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _nf = NumberFormat.getInstance();
    if( _nf instanceof DecimalFormat ) ((DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new rainbowSimulation(this ,_viewName,_frame,_codebase,_translate);
    _view = (rainbowView) _simulation.getView();
    // Arguments are handled only after the model, simulation and view exist.
    _simulation.processArguments( _arguments );
   }

  public void _resetModel() {
    _isEnabled_initialization1 = true; // Init Page
    _isEnabled_constraints1 = true; // FixRel Page
    range = ( 20.0 );
    xmin = ( (-range) );
    xmax = ( (range) );
    ymin = ( ((-range)/2) );
    ymax = ( ((range)/2) );
    t = ( 0 );
    dt = ( 0.05 );
    size = ( (range)/50 );
    size2 = ( (size)/2 );
    stroke = ( 2 );
    pi = ( Math.PI );
    psize = ( 5 );
    R = ( (xmax)/4 );
    xc = ( (xmax)/2 );
    yc = ( 0 );
    b0 = ( (R)/3 );
    indexr = ( 1.3307 );
    indexg = ( 1.3334 );
    indexb = ( 1.3435 );
    drag = ( false );
    n = ( 25 );
    ni = ( 10 );
    // Every b starts at R/2, which is 2.5 by default; _initialization1 then overwrites the first
    // ni entries.
    b = new double[ n ];
    for( int _i = 0;_i<n; _i++ ) b[_i] = ( (R)/2 );
    c = new double[ n ];
    index = ( 1.3339075 );
    dc = new double[ n ];
    x = new double[ n ];
    y = new double[ n ];
    dx = new double[ n ];
    dxr = new double[ n ];
    dyr = new double[ n ];
    c1 = new double[ n ];
    c2 = new double[ n ];
    c3 = new double[ n ];
    clr = new Color[ n ];
    I = new double[ n ];
    clr0 = new Color[ n ];
    r = new double[ n ];
    red = ( true );
    green = ( false );
    blue = ( false );
    real = ( false );
    x1 = new double[ n ];
    y1 = new double[ n ];
    dx1 = new double[ n ];
    dy1 = new double[ n ];
    dxr1 = new double[ n ];
    dyr1 = new double[ n ];
    clr1 = new Color[ n ];
    clr1r = new Color[ n ];
    x2 = new double[ n ];
    y2 = new double[ n ];
    dx2 = new double[ n ];
    dy2 = new double[ n ];
    dxr2 = new double[ n ];
    dyr2 = new double[ n ];
    clr2 = new Color[ n ];
    clr2r = new Color[ n ];
    x3 = new double[ n ];
    y3 = new double[ n ];
    dx3 = new double[ n ];
    dy3 = new double[ n ];
    dxr3 = new double[ n ];
    dyr3 = new double[ n ];
    clr3 = new Color[ n ];
    clr3r = new Color[ n ];
  }


  /** Initializes the underlying solvers */
  public void _initializeSolvers() {
  }


  public void _initializeModel() {
    // The init page runs only when it is enabled; the solvers are initialized either way.
    if( _isEnabled_initialization1 ) _initialization1();
    _initializeSolvers();
  }


  public void _resetSolvers() {
    _external.resetIC();
  }


  public void _stepModel() {
     /* Empty */
  }


  public void _updateModel() {
    if( _isEnabled_constraints1 ) _constraints1();
  }


  /**
   * After this call the per-ray arrays are null, so _constraints1 must not run until _resetModel
   * allocates them again.
   */
  public void _freeMemory() {
    b = null;
    c = null;
    dc = null;
    x = null;
    y = null;
    dx = null;
    dxr = null;
    dyr = null;
    c1 = null;
    c2 = null;
    c3 = null;
    clr = null;
    I = null;
    clr0 = null;
    r = null;
    x1 = null;
    y1 = null;
    dx1 = null;
    dy1 = null;
    dxr1 = null;
    dyr1 = null;
    clr1 = null;
    clr1r = null;
    x2 = null;
    y2 = null;
    dx2 = null;
    dy2 = null;
    dxr2 = null;
    dyr2 = null;
    clr2 = null;
    clr2r = null;
    x3 = null;
    y3 = null;
    dx3 = null;
    dy3 = null;
    dxr3 = null;
    dyr3 = null;
    clr3 = null;
    clr3r = null;
    System.gc();
  }
  public void _initialization1() {
    ni = n;
    // Impact parameters step by R/(ni*1.4). With R 5 and ni 25 the step is 5/35, about 0.143,
    // starting at b0. From the default b0 = R/3 the last ray has b about 5.10 > R: it misses the
    // drop, so its values are NaN and it is not drawn.
    for( int i = 0; i<ni; i++ ) b[i] = ( b0+i*R/(ni*1.4) );
    // While dragging, all colour flags are cleared, so getColor returns grey, and index is left
    // alone.
    if( drag ) {
      blue = false;
      green = false;
      red = false;
    } else if( blue ) {
      index = indexb;
    } else if( green ) {
      index = indexg;
    } else {
      red = true;
      index = indexr;
    }
  }
  public void _constraints1() {
    for( int i = 0; i<ni; i++ ) { // rays loop
      // sc is b/R, the sine of the incidence angle.
      sc = ( b[i]/R );
      // The starting intensity is the cosine of the incidence angle: 0.866 for sc 0.5.
      I[i] = ( Math.cos(Math.asin(sc)) );
      clr0[i] = ( getColor(I[i]) );
      // Entry angle on the circle, measured from the centre: b 0 gives pi, the leftmost point
      // (5,0) with the defaults.
      c[i] = ( pi-Math.asin(sc) ); // initial angle
      // dc is the central angle each inside chord sweeps, pi - 2*asin(sc/index) in size. For sc
      // 0.5 and index 1.3307, asin(0.3757) is about 0.385, so dc is about -2.372. b 0 takes the
      // else branch and gives dc = pi, a chord through the centre.
      if( b[i]>0 ) {
        dc[i] = ( 2*Math.asin(sc/index)-pi );
      } else {
        dc[i] = ( pi+2*Math.asin(sc/index) );
      }
      ca = ( Math.asin(Math.abs(sc)) );
      cb = ( Math.asin(Math.abs(sc/index)) );
      // Has the form of the Fresnel amplitude ratio for s-polarized light, from incidence angle ca
      // and refraction angle cb. For sc 0.5, ca 0.524 and cb 0.385 give r about 0.175, so about
      // 0.031 of the intensity is reflected at each surface.
      r[i] = ( Math.sin(ca-cb)/Math.sin(ca+cb) );
      clr[i] = ( getColor(I[i]*r[i]*r[i]) );
      I[i] = ( I[i]*(1-r[i]*r[i]) );
      clr1[i] = ( getColor(I[i]) );
      clr1r[i] = ( getColor(I[i]*(1-r[i]*r[i])) );
      I[i] = ( I[i]*r[i]*r[i] );
      clr2[i] = ( getColor(I[i]) );
      clr2r[i] = ( getColor(I[i]*(1-r[i]*r[i])) );
      I[i] = ( I[i]*r[i]*r[i] );
      clr3[i] = ( getColor(I[i]) );
      clr3r[i] = ( getColor(I[i]*(1-r[i]*r[i])) );
    } // end of rays loop
    // setxy also reads b, so b must be set for every ray before this call.
    setxy (c,x,y,dxr,dyr); // sets xy from c, in- ray
    for( int i = 0; i<ni; i++ ) { // rays loop
      // Negative horizontal distance from each entry point back to the left edge xmin.
      dx[i] = ( xmin-x[i] ); // x distance to the screen
      // Each later surface point is the previous angle plus the same dc, because every inside
      // chord of a ray has the same length.
      c1[i] = ( c[i]+dc[i] );
    } // end of rays loop
    setxy(c1,x1,y1,dxr1,dyr1); // sets xy from c1, out ray
    // Offsets are first point minus second, from each later point back to the one before it.
    setdxy(x,y,x1,y1,dx1,dy1); // sets dxy from in-out
    for( int i = 0; i<ni; i++ ) { // rays loop
      c2[i] = ( c1[i]+dc[i] ); // 2nd internal angle
    } // end of rays loop
    setxy(c2,x2,y2,dxr2,dyr2); // sets xy for second inner ray
    setdxy(x1,y1,x2,y2,dx2,dy2); // sets dxy to the 1st inner ray
    for( int i = 0; i<ni; i++ ) { // rays loop
      c3[i] = ( c2[i]+dc[i] );
    } // end of rays loop
    setxy(c3,x3,y3,dxr3,dyr3); // sets xy for the second out- ray
    setdxy(x2,y2,x3,y3,dx3,dy3); // sets dxy to the second inner ray
  } // end constraints
  /**
   * Rounds to two decimals, half away from zero: 1.234 gives 123.4+0.5, cast to 123, so 1.23;
   * -1.236 gives -124.1, cast to -124, so -1.24. The int cast saturates, so results cap at about
   * ±2.1e7.
   */
  public double dvalue( double v ) {
    if( v>0 ) {
      dv = .5;
    } else if( v<0 ) {
      dv = -.5;
    } else {
      dv = 0;
    }
    return ( (int)(v*100+dv)/100.0 );
  }
  public void setxy( double[] cc,double[] xx,double[] yy,double[] dxrr,double[] dyrr ) {
    for( int i = 0; i<ni; i++ ) {
      // Point on the circle at angle cc[i].
      xx[i] = ( xc+R*Math.cos(cc[i]) );
      yy[i] = ( yc+R*Math.sin(cc[i]) );
      // cr is the outgoing direction: the surface angle minus the incidence angle asin(b/R).
      cr = ( cc[i]-Math.asin(b[i]/R) ); // reflection angle
      // Extends the outgoing line to 1.5 times ymax or ymin, y 15 or -15 with the defaults, on the
      // side the line is heading toward.
      if( Math.sin(cr)>0 ) {
        dyrr[i] = ( 1.5*ymax-yy[i] );
      } else {
        dyrr[i] = ( 1.5*ymin-yy[i] );
      }
      // dxrr follows from the slope, so that (dxrr,dyrr) points along cr; a cr near horizontal
      // gives a very large dxrr.
      dxrr[i] = ( dyrr[i]/Math.tan(cr) );
    }
  }
  public void setdxy( double[] xa,double[] ya,double[] xb,double[] yb,double[] dxab,double[] dyab ) {
    for( int i = 0; i<ni; i++ ) {
      dxab[i] = ( xa[i]-xb[i] );
      dyab[i] = ( ya[i]-yb[i] );
    }
  }
  /**
   * Alpha follows CR only in real mode, as (int)(255*CR), so CR 0.5 gives 127; otherwise every
   * colour is opaque. The hue uses the same flag order as _initialization1, and the red fallback
   * also sets red.
   */
  public java.awt.Color getColor( double CR ) {
    if( real ) {
      iv = (int)(255*CR);
    } else {
      iv = 255;
    }
    if( drag ) {
      return new java.awt.Color(100,100,100,iv);
    } else if( blue ) {
      return new java.awt.Color(0,0,255,iv);
    } else if( green ) {
      return new java.awt.Color(0,255,0,iv);
    } else {
      red = true;
      return new java.awt.Color(255,0,0,iv);
    }
  }
  /**
   * The drop is drawn 2R wide and high, 10 with the defaults.
   */
  public double _method_for_shape_sizeX() { return 2*R; }
  public double _method_for_shape_sizeY() { return 2*R; }
  /**
   * Places shape2 one size inside the left edge: -20+0.4 = -19.6.
   */
  public double _method_for_shape2_x() { return ( xmin+size ); }
  public void _method_for_shape2_dragAction() { _initialize(); }
  public void _method_for_resetButton_action() { _reset(); }
  /**
   * The init button works only while the simulation is paused.
   */
  public boolean _method_for_buttoninit_enabled() { return _isPaused(); }
  public void _method_for_buttoninit_action() { _initialize(); }
  public boolean _method_for_panel2_visible() { return !drag; }
  public boolean _method_for_radioButtonred_enabled() { return !drag; }
  public void _method_for_radioButtonred_action() { _initialize(); }
  public boolean _method_for_radioButtonred2_enabled() { return !drag; }
  public void _method_for_radioButtonred2_action() { _initialize(); }
  public boolean _method_for_radioButtonred3_enabled() { return !drag; }
  public void _method_for_radioButtonred3_action() { _initialize(); }
  /**
   * Pressing sets drag, so each drag step reinitializes in grey with index unchanged. Releasing
   * clears drag, and since the drag cleared every colour flag, that last _initialize falls through
   * to red.
   */
  public void _method_for_slider_pressaction() { drag = true; }
  public void _method_for_slider_dragaction() { _initialize(); }
  public void _method_for_slider_action() { drag = false; _initialize(); }

}
