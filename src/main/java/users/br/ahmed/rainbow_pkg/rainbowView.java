/*
 * Binds the public fields of a rainbow model object to an EJS control tree of Swing widgets and 2D
 * drawing elements, and keeps the two in step. The constructor links the model back to this view
 * and resets the model. It then builds the elements on the Swing event thread and registers one
 * listener for each bound variable, which applies changes by name. Values go from model to view in
 * propagateValues and from view to model in read(String), one variable per call. A boolean flag
 * for each variable decides which variables propagateValues may overwrite; blockVariable clears
 * it, and read(String) or reset sets it again.
 */
package users.br.ahmed.rainbow_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * A View class for the EJS model rainbow_pkg.rainbow
 */
class rainbowView extends EjsControl implements View {
  /**
   * The simulation passed to the constructor; it supplies the play and pause state and the
   * translated property strings.
   */
  private rainbowSimulation _simulation;
  /**
   * Taken from the simulation by a cast, so getModel must return a rainbow instance or the
   * constructor fails with ClassCastException. Every read and write of a bound variable in this
   * class goes straight to a public field of this object.
   */
  private rainbow _model;

  /**
   * Handles to the objects created in createControl, each taken from getObject and cast to that
   * element's type. All of them stay null until createControl has run.
   */
  public Component drawingFrame;
  /**
   * The 2D panel that every shape and segment set below is added to as its parent.
   */
  public DrawingPanel2D drawingPanel;
  /**
   * A shape centred on (xc, yc) whose sizes come from model methods; the draggable shape is
   * shape2.
   */
  public ElementShape shape;
  /**
   * The four segmentSeti sets start at the x/y, x1/y1, x2/y2 and x3/y3 arrays, with sizes dx/0,
   * dx1/dy1, dx2/dy2 and dx3/dy3 and colours clr0, clr1, clr2 and clr3.
   */
  public Set segmentSeti1;
  public Set segmentSeti12;
  public Set segmentSeti122;
  public Set segmentSeti123;
  /**
   * The four segmentSet2 sets reuse the same start arrays, but take their sizes from the dxr/dyr
   * arrays and their colours from clr, clr1r, clr2r and clr3r, so two segments are drawn from each
   * start point.
   */
  public Set segmentSet2;
  public Set segmentSet22;
  public Set segmentSet23;
  public Set segmentSet24;
  /**
   * The only element with enabledPosition set to true, and so the one the user can drag.
   */
  public ElementShape shape2;
  /**
   * Container for the bottom strip; buttonsPanel, panel2 and panel3 are its children.
   */
  public JPanel panel;
  public JPanel buttonsPanel;
  /**
   * Both buttons run model methods as their actions; buttoninit also takes its enabled state from
   * the model.
   */
  public JButton resetButton;
  public JButton buttoninit;
  public JPanel panel2;
  /**
   * Radio buttons bound to the red, green and blue booleans respectively, whatever their field
   * names say.
   */
  public JRadioButton radioButtonred;
  public JRadioButton radioButtonred2;
  public JRadioButton radioButtonred3;
  /**
   * The bar and the slider share the variable index, so both show the same model value after
   * propagation.
   */
  public JProgressBar bar;
  public JPanel panel3;
  /**
   * Check box bound to the boolean real.
   */
  public JCheckBox checkBox;
  /**
   * The object returned by ControlSlider; its variable index is a double.
   */
  public JSliderDouble slider;

  /**
   * One flag for each bound variable, all starting true. blockVariable clears a flag, and
   * propagateValues then stops writing that model value to the view. read(String) for the same
   * name, or reset, sets the flag true again. For example, after blockVariable("xmin") a later
   * model change to xmin is not written until read("xmin") or reset runs.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  /**
   * psize, n, ni and iv are ints, and drag, red, green, blue and real are booleans; their flags
   * work exactly like those of the doubles.
   */
  private boolean __psize_canBeChanged__ = true;
  private boolean __R_canBeChanged__ = true;
  private boolean __xc_canBeChanged__ = true;
  private boolean __yc_canBeChanged__ = true;
  private boolean __b0_canBeChanged__ = true;
  private boolean __indexr_canBeChanged__ = true;
  private boolean __indexg_canBeChanged__ = true;
  private boolean __indexb_canBeChanged__ = true;
  private boolean __drag_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __ni_canBeChanged__ = true;
  private boolean __b_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __sc_canBeChanged__ = true;
  private boolean __index_canBeChanged__ = true;
  private boolean __dc_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __dx_canBeChanged__ = true;
  private boolean __dxr_canBeChanged__ = true;
  private boolean __dyr_canBeChanged__ = true;
  private boolean __c1_canBeChanged__ = true;
  private boolean __c2_canBeChanged__ = true;
  private boolean __c3_canBeChanged__ = true;
  private boolean __cr_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;
  private boolean __I_canBeChanged__ = true;
  private boolean __clr0_canBeChanged__ = true;
  private boolean __ca_canBeChanged__ = true;
  private boolean __cb_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __red_canBeChanged__ = true;
  private boolean __green_canBeChanged__ = true;
  private boolean __blue_canBeChanged__ = true;
  private boolean __real_canBeChanged__ = true;
  private boolean __iv_canBeChanged__ = true;
  /**
   * Flags for x1 through clr1r, the arrays behind segmentSeti12 and segmentSet22.
   */
  private boolean __x1_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __dx1_canBeChanged__ = true;
  private boolean __dy1_canBeChanged__ = true;
  private boolean __dxr1_canBeChanged__ = true;
  private boolean __dyr1_canBeChanged__ = true;
  private boolean __clr1_canBeChanged__ = true;
  private boolean __clr1r_canBeChanged__ = true;
  /**
   * Flags for x2 through clr2r, the arrays behind segmentSeti122 and segmentSet23.
   */
  private boolean __x2_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __dx2_canBeChanged__ = true;
  private boolean __dy2_canBeChanged__ = true;
  private boolean __dxr2_canBeChanged__ = true;
  private boolean __dyr2_canBeChanged__ = true;
  private boolean __clr2_canBeChanged__ = true;
  private boolean __clr2r_canBeChanged__ = true;
  /**
   * Flags for x3 through clr3r, the arrays behind segmentSeti123 and segmentSet24.
   */
  private boolean __x3_canBeChanged__ = true;
  private boolean __y3_canBeChanged__ = true;
  private boolean __dx3_canBeChanged__ = true;
  private boolean __dy3_canBeChanged__ = true;
  private boolean __dxr3_canBeChanged__ = true;
  private boolean __dyr3_canBeChanged__ = true;
  private boolean __clr3_canBeChanged__ = true;
  private boolean __clr3r_canBeChanged__ = true;

  /**
   * rainbowView constructor
   *
   * @param _simulation rainbowSimulation
   */
  public rainbowView(rainbowSimulation _simulation, String _name, Frame _frame) {
    // Java requires this call first, so none of the fields below are set while the superclass
    // constructor runs.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Fails with ClassCastException if the simulation's model is not a rainbow.
    _model = (rainbow) _simulation.getModel();
    // The model gets its back reference to this view before it is reset, so model code run by
    // _resetModel can already reach the view.
    _model._view    = this;

    // Registers the two objects under the names used in property strings such as _model._onExit()
    // in createControl.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);

    // The reset comes before initialize and before any element exists, so the model fields hold
    // their reset values by the first update.
    _model._resetModel();

    initialize();
    // Switched off here and switched on again only at the end of construction, after the element
    // tree exists and the second update has run.
    setUpdateSimulation(false);
    try {
      // If jnlp.codebase is absent or not a valid URL, the URL constructor throws inside the try;
      // the catch ignores it and setUserCodebase is not called.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) {
    }
    // This first update runs before createControl, while no elements have been added yet.
    update();

    // Swing components are built on the event dispatch thread: directly if this code is already on
    // it, otherwise through invokeAndWait. invokeAndWait blocks until createControl returns, so
    // the code below sees every element it added.
    if (SwingUtilities.isEventDispatchThread()) this.createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException exc) {
        // If createControl throws, the stack trace is printed and construction goes on with
        // whatever elements were added before the failure.
        exc.printStackTrace();
      } catch (InterruptedException exc) {
        // An interruption while waiting is printed as well, and construction goes on.
        exc.printStackTrace();
      }
    }
    // Menu entries are added only after the elements exist.
    addElementsMenuEntries();

    // The second update runs once the elements exist and fills them from the model.
    update();
    setUpdateSimulation(true);

    // Each listener maps a variable name to an apply expression with that same name. The names
    // match the flag fields one for one. A new bound variable therefore needs a flag, a listener,
    // and a branch in read(String), propagateValues, blockVariable and reset.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("pi", "apply(\"pi\")");
    addListener("psize", "apply(\"psize\")");
    addListener("R", "apply(\"R\")");
    addListener("xc", "apply(\"xc\")");
    addListener("yc", "apply(\"yc\")");
    addListener("b0", "apply(\"b0\")");
    addListener("indexr", "apply(\"indexr\")");
    addListener("indexg", "apply(\"indexg\")");
    addListener("indexb", "apply(\"indexb\")");
    addListener("drag", "apply(\"drag\")");
    addListener("n", "apply(\"n\")");
    addListener("ni", "apply(\"ni\")");
    addListener("b", "apply(\"b\")");
    addListener("c", "apply(\"c\")");
    addListener("sc", "apply(\"sc\")");
    addListener("index", "apply(\"index\")");
    addListener("dc", "apply(\"dc\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("dx", "apply(\"dx\")");
    addListener("dxr", "apply(\"dxr\")");
    addListener("dyr", "apply(\"dyr\")");
    addListener("c1", "apply(\"c1\")");
    addListener("c2", "apply(\"c2\")");
    addListener("c3", "apply(\"c3\")");
    addListener("cr", "apply(\"cr\")");
    addListener("clr", "apply(\"clr\")");
    addListener("I", "apply(\"I\")");
    addListener("clr0", "apply(\"clr0\")");
    addListener("ca", "apply(\"ca\")");
    addListener("cb", "apply(\"cb\")");
    addListener("r", "apply(\"r\")");
    addListener("red", "apply(\"red\")");
    addListener("green", "apply(\"green\")");
    addListener("blue", "apply(\"blue\")");
    addListener("real", "apply(\"real\")");
    addListener("iv", "apply(\"iv\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("dx1", "apply(\"dx1\")");
    addListener("dy1", "apply(\"dy1\")");
    addListener("dxr1", "apply(\"dxr1\")");
    addListener("dyr1", "apply(\"dyr1\")");
    addListener("clr1", "apply(\"clr1\")");
    addListener("clr1r", "apply(\"clr1r\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("dx2", "apply(\"dx2\")");
    addListener("dy2", "apply(\"dy2\")");
    addListener("dxr2", "apply(\"dxr2\")");
    addListener("dyr2", "apply(\"dyr2\")");
    addListener("clr2", "apply(\"clr2\")");
    addListener("clr2r", "apply(\"clr2r\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
    addListener("dx3", "apply(\"dx3\")");
    addListener("dy3", "apply(\"dy3\")");
    addListener("dxr3", "apply(\"dxr3\")");
    addListener("dyr3", "apply(\"dyr3\")");
    addListener("clr3", "apply(\"clr3\")");
    addListener("clr3r", "apply(\"clr3r\")");
  }

  /**
   * Does nothing; variables are read one at a time through read(String).
   */
  public void read() {
  }

  /**
   * Reads a variable from the view.
   *
   * @param _variable String
   */
  public void read(String _variable) {
    // Each branch compares the name with equals, so a null or unknown name matches nothing and
    // leaves the model unchanged. The branches are separate ifs rather than else-ifs, but the
    // names differ, so at most one body runs. Reading a variable also sets its flag true, which
    // undoes any earlier blockVariable for it.
    if ("range".equals(_variable)) {
      // Scalar doubles are copied with getDouble straight into the matching model field.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_variable)) {
      // t and dt are read like any other double; no value is checked or clamped here.
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_variable)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_variable)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("stroke".equals(_variable)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("pi".equals(_variable)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("psize".equals(_variable)) {
      // psize is read with getInt, unlike the doubles around it.
      _model.psize = getInt("psize");
      __psize_canBeChanged__ = true;
    }
    if ("R".equals(_variable)) {
      // R, xc and yc are plain doubles; xc and yc also place the shape element.
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if ("xc".equals(_variable)) {
      _model.xc = getDouble("xc");
      __xc_canBeChanged__ = true;
    }
    if ("yc".equals(_variable)) {
      _model.yc = getDouble("yc");
      __yc_canBeChanged__ = true;
    }
    if ("b0".equals(_variable)) {
      // b0 also gives shape2 its y coordinate, so dragging that shape can reach the model through
      // this branch.
      _model.b0 = getDouble("b0");
      __b0_canBeChanged__ = true;
    }
    if ("indexr".equals(_variable)) {
      _model.indexr = getDouble("indexr");
      __indexr_canBeChanged__ = true;
    }
    if ("indexg".equals(_variable)) {
      _model.indexg = getDouble("indexg");
      __indexg_canBeChanged__ = true;
    }
    if ("indexb".equals(_variable)) {
      _model.indexb = getDouble("indexb");
      __indexb_canBeChanged__ = true;
    }
    if ("drag".equals(_variable)) {
      // drag is the first boolean, read with getBoolean.
      _model.drag = getBoolean("drag");
      __drag_canBeChanged__ = true;
    }
    if ("n".equals(_variable)) {
      // n and ni are ints; ni also sets the element count of all eight segment sets.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("ni".equals(_variable)) {
      _model.ni = getInt("ni");
      __ni_canBeChanged__ = true;
    }
    if ("b".equals(_variable)) {
      // Array variables are copied element by element into the model's existing array, up to the
      // shorter of the two lengths; the array itself is not replaced. For example, a view array of
      // 5 into a model array of 3 copies indices 0 to 2 and drops the rest, and a view array of 2
      // into a model array of 3 leaves index 2 as it was. A value that is not a double[] fails the
      // cast, and a null array throws NullPointerException.
      double[] array = (double[])getValue("b").getObject();
      int len = array.length;
      if(len> _model.b.length) len = _model.b.length; // bounds checking
      for(int i=0; i<len; i++) { _model.b[i] = array[i]; }  // or use System.arraycopy
      __b_canBeChanged__ = true;
    }
    if ("c".equals(_variable)) {
      // The same truncating copy as for b.
      double[] array = (double[])getValue("c").getObject();
      int len = array.length;
      if(len> _model.c.length) len = _model.c.length; // bounds checking
      for(int i=0; i<len; i++) { _model.c[i] = array[i]; }  // or use System.arraycopy
      __c_canBeChanged__ = true;
    }
    if ("sc".equals(_variable)) {
      _model.sc = getDouble("sc");
      __sc_canBeChanged__ = true;
    }
    if ("index".equals(_variable)) {
      // index is a scalar double shared by the slider and the bar.
      _model.index = getDouble("index");
      __index_canBeChanged__ = true;
    }
    if ("dc".equals(_variable)) {
      double[] array = (double[])getValue("dc").getObject();
      int len = array.length;
      if(len> _model.dc.length) len = _model.dc.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dc[i] = array[i]; }  // or use System.arraycopy
      __dc_canBeChanged__ = true;
    }
    if ("x".equals(_variable)) {
      // x and y are the start points shared by segmentSeti1 and segmentSet2.
      double[] array = (double[])getValue("x").getObject();
      int len = array.length;
      if(len> _model.x.length) len = _model.x.length; // bounds checking
      for(int i=0; i<len; i++) { _model.x[i] = array[i]; }  // or use System.arraycopy
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_variable)) {
      double[] array = (double[])getValue("y").getObject();
      int len = array.length;
      if(len> _model.y.length) len = _model.y.length; // bounds checking
      for(int i=0; i<len; i++) { _model.y[i] = array[i]; }  // or use System.arraycopy
      __y_canBeChanged__ = true;
    }
    if ("dx".equals(_variable)) {
      double[] array = (double[])getValue("dx").getObject();
      int len = array.length;
      if(len> _model.dx.length) len = _model.dx.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dx[i] = array[i]; }  // or use System.arraycopy
      __dx_canBeChanged__ = true;
    }
    if ("dxr".equals(_variable)) {
      double[] array = (double[])getValue("dxr").getObject();
      int len = array.length;
      if(len> _model.dxr.length) len = _model.dxr.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dxr[i] = array[i]; }  // or use System.arraycopy
      __dxr_canBeChanged__ = true;
    }
    if ("dyr".equals(_variable)) {
      double[] array = (double[])getValue("dyr").getObject();
      int len = array.length;
      if(len> _model.dyr.length) len = _model.dyr.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dyr[i] = array[i]; }  // or use System.arraycopy
      __dyr_canBeChanged__ = true;
    }
    if ("c1".equals(_variable)) {
      double[] array = (double[])getValue("c1").getObject();
      int len = array.length;
      if(len> _model.c1.length) len = _model.c1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.c1[i] = array[i]; }  // or use System.arraycopy
      __c1_canBeChanged__ = true;
    }
    if ("c2".equals(_variable)) {
      double[] array = (double[])getValue("c2").getObject();
      int len = array.length;
      if(len> _model.c2.length) len = _model.c2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.c2[i] = array[i]; }  // or use System.arraycopy
      __c2_canBeChanged__ = true;
    }
    if ("c3".equals(_variable)) {
      double[] array = (double[])getValue("c3").getObject();
      int len = array.length;
      if(len> _model.c3.length) len = _model.c3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.c3[i] = array[i]; }  // or use System.arraycopy
      __c3_canBeChanged__ = true;
    }
    if ("cr".equals(_variable)) {
      _model.cr = getDouble("cr");
      __cr_canBeChanged__ = true;
    }
    if ("clr".equals(_variable)) {
      // Colour arrays use the same truncating copy but cast to Color[]. Only references are
      // copied, so afterwards the model and view arrays point to the same Color objects.
      Color[] array = (Color[])getValue("clr").getObject();
      int len = array.length;
      if(len> _model.clr.length) len = _model.clr.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr[i] = array[i]; }  // or use System.arraycopy
      __clr_canBeChanged__ = true;
    }
    if ("I".equals(_variable)) {
      double[] array = (double[])getValue("I").getObject();
      int len = array.length;
      if(len> _model.I.length) len = _model.I.length; // bounds checking
      for(int i=0; i<len; i++) { _model.I[i] = array[i]; }  // or use System.arraycopy
      __I_canBeChanged__ = true;
    }
    if ("clr0".equals(_variable)) {
      Color[] array = (Color[])getValue("clr0").getObject();
      int len = array.length;
      if(len> _model.clr0.length) len = _model.clr0.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr0[i] = array[i]; }  // or use System.arraycopy
      __clr0_canBeChanged__ = true;
    }
    if ("ca".equals(_variable)) {
      // ca and cb are scalar doubles, unlike the c arrays above them.
      _model.ca = getDouble("ca");
      __ca_canBeChanged__ = true;
    }
    if ("cb".equals(_variable)) {
      _model.cb = getDouble("cb");
      __cb_canBeChanged__ = true;
    }
    if ("r".equals(_variable)) {
      double[] array = (double[])getValue("r").getObject();
      int len = array.length;
      if(len> _model.r.length) len = _model.r.length; // bounds checking
      for(int i=0; i<len; i++) { _model.r[i] = array[i]; }  // or use System.arraycopy
      __r_canBeChanged__ = true;
    }
    if ("red".equals(_variable)) {
      // red, green and blue are the booleans behind the three radio buttons.
      _model.red = getBoolean("red");
      __red_canBeChanged__ = true;
    }
    if ("green".equals(_variable)) {
      _model.green = getBoolean("green");
      __green_canBeChanged__ = true;
    }
    if ("blue".equals(_variable)) {
      _model.blue = getBoolean("blue");
      __blue_canBeChanged__ = true;
    }
    if ("real".equals(_variable)) {
      // real is the check box's boolean.
      _model.real = getBoolean("real");
      __real_canBeChanged__ = true;
    }
    if ("iv".equals(_variable)) {
      // iv is read as an int with getInt.
      _model.iv = getInt("iv");
      __iv_canBeChanged__ = true;
    }
    if ("x1".equals(_variable)) {
      // The x1 group up to clr1r feeds segmentSeti12 and segmentSet22; the x2 and x3 groups below
      // follow the same pattern for their own sets.
      double[] array = (double[])getValue("x1").getObject();
      int len = array.length;
      if(len> _model.x1.length) len = _model.x1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.x1[i] = array[i]; }  // or use System.arraycopy
      __x1_canBeChanged__ = true;
    }
    if ("y1".equals(_variable)) {
      double[] array = (double[])getValue("y1").getObject();
      int len = array.length;
      if(len> _model.y1.length) len = _model.y1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.y1[i] = array[i]; }  // or use System.arraycopy
      __y1_canBeChanged__ = true;
    }
    if ("dx1".equals(_variable)) {
      double[] array = (double[])getValue("dx1").getObject();
      int len = array.length;
      if(len> _model.dx1.length) len = _model.dx1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dx1[i] = array[i]; }  // or use System.arraycopy
      __dx1_canBeChanged__ = true;
    }
    if ("dy1".equals(_variable)) {
      double[] array = (double[])getValue("dy1").getObject();
      int len = array.length;
      if(len> _model.dy1.length) len = _model.dy1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dy1[i] = array[i]; }  // or use System.arraycopy
      __dy1_canBeChanged__ = true;
    }
    if ("dxr1".equals(_variable)) {
      double[] array = (double[])getValue("dxr1").getObject();
      int len = array.length;
      if(len> _model.dxr1.length) len = _model.dxr1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dxr1[i] = array[i]; }  // or use System.arraycopy
      __dxr1_canBeChanged__ = true;
    }
    if ("dyr1".equals(_variable)) {
      double[] array = (double[])getValue("dyr1").getObject();
      int len = array.length;
      if(len> _model.dyr1.length) len = _model.dyr1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dyr1[i] = array[i]; }  // or use System.arraycopy
      __dyr1_canBeChanged__ = true;
    }
    if ("clr1".equals(_variable)) {
      Color[] array = (Color[])getValue("clr1").getObject();
      int len = array.length;
      if(len> _model.clr1.length) len = _model.clr1.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr1[i] = array[i]; }  // or use System.arraycopy
      __clr1_canBeChanged__ = true;
    }
    if ("clr1r".equals(_variable)) {
      Color[] array = (Color[])getValue("clr1r").getObject();
      int len = array.length;
      if(len> _model.clr1r.length) len = _model.clr1r.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr1r[i] = array[i]; }  // or use System.arraycopy
      __clr1r_canBeChanged__ = true;
    }
    if ("x2".equals(_variable)) {
      // Start of the x2 group, which feeds segmentSeti122 and segmentSet23.
      double[] array = (double[])getValue("x2").getObject();
      int len = array.length;
      if(len> _model.x2.length) len = _model.x2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.x2[i] = array[i]; }  // or use System.arraycopy
      __x2_canBeChanged__ = true;
    }
    if ("y2".equals(_variable)) {
      double[] array = (double[])getValue("y2").getObject();
      int len = array.length;
      if(len> _model.y2.length) len = _model.y2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.y2[i] = array[i]; }  // or use System.arraycopy
      __y2_canBeChanged__ = true;
    }
    if ("dx2".equals(_variable)) {
      double[] array = (double[])getValue("dx2").getObject();
      int len = array.length;
      if(len> _model.dx2.length) len = _model.dx2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dx2[i] = array[i]; }  // or use System.arraycopy
      __dx2_canBeChanged__ = true;
    }
    if ("dy2".equals(_variable)) {
      double[] array = (double[])getValue("dy2").getObject();
      int len = array.length;
      if(len> _model.dy2.length) len = _model.dy2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dy2[i] = array[i]; }  // or use System.arraycopy
      __dy2_canBeChanged__ = true;
    }
    if ("dxr2".equals(_variable)) {
      double[] array = (double[])getValue("dxr2").getObject();
      int len = array.length;
      if(len> _model.dxr2.length) len = _model.dxr2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dxr2[i] = array[i]; }  // or use System.arraycopy
      __dxr2_canBeChanged__ = true;
    }
    if ("dyr2".equals(_variable)) {
      double[] array = (double[])getValue("dyr2").getObject();
      int len = array.length;
      if(len> _model.dyr2.length) len = _model.dyr2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dyr2[i] = array[i]; }  // or use System.arraycopy
      __dyr2_canBeChanged__ = true;
    }
    if ("clr2".equals(_variable)) {
      Color[] array = (Color[])getValue("clr2").getObject();
      int len = array.length;
      if(len> _model.clr2.length) len = _model.clr2.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr2[i] = array[i]; }  // or use System.arraycopy
      __clr2_canBeChanged__ = true;
    }
    if ("clr2r".equals(_variable)) {
      Color[] array = (Color[])getValue("clr2r").getObject();
      int len = array.length;
      if(len> _model.clr2r.length) len = _model.clr2r.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr2r[i] = array[i]; }  // or use System.arraycopy
      __clr2r_canBeChanged__ = true;
    }
    if ("x3".equals(_variable)) {
      // Start of the x3 group, which feeds segmentSeti123 and segmentSet24.
      double[] array = (double[])getValue("x3").getObject();
      int len = array.length;
      if(len> _model.x3.length) len = _model.x3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.x3[i] = array[i]; }  // or use System.arraycopy
      __x3_canBeChanged__ = true;
    }
    if ("y3".equals(_variable)) {
      double[] array = (double[])getValue("y3").getObject();
      int len = array.length;
      if(len> _model.y3.length) len = _model.y3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.y3[i] = array[i]; }  // or use System.arraycopy
      __y3_canBeChanged__ = true;
    }
    if ("dx3".equals(_variable)) {
      double[] array = (double[])getValue("dx3").getObject();
      int len = array.length;
      if(len> _model.dx3.length) len = _model.dx3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dx3[i] = array[i]; }  // or use System.arraycopy
      __dx3_canBeChanged__ = true;
    }
    if ("dy3".equals(_variable)) {
      double[] array = (double[])getValue("dy3").getObject();
      int len = array.length;
      if(len> _model.dy3.length) len = _model.dy3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dy3[i] = array[i]; }  // or use System.arraycopy
      __dy3_canBeChanged__ = true;
    }
    if ("dxr3".equals(_variable)) {
      double[] array = (double[])getValue("dxr3").getObject();
      int len = array.length;
      if(len> _model.dxr3.length) len = _model.dxr3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dxr3[i] = array[i]; }  // or use System.arraycopy
      __dxr3_canBeChanged__ = true;
    }
    if ("dyr3".equals(_variable)) {
      double[] array = (double[])getValue("dyr3").getObject();
      int len = array.length;
      if(len> _model.dyr3.length) len = _model.dyr3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.dyr3[i] = array[i]; }  // or use System.arraycopy
      __dyr3_canBeChanged__ = true;
    }
    if ("clr3".equals(_variable)) {
      Color[] array = (Color[])getValue("clr3").getObject();
      int len = array.length;
      if(len> _model.clr3.length) len = _model.clr3.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr3[i] = array[i]; }  // or use System.arraycopy
      __clr3_canBeChanged__ = true;
    }
    if ("clr3r".equals(_variable)) {
      // The last branch; a name beyond this point in the flag list would need its own if here.
      Color[] array = (Color[])getValue("clr3r").getObject();
      int len = array.length;
      if(len> _model.clr3r.length) len = _model.clr3r.length; // bounds checking
      for(int i=0; i<len; i++) { _model.clr3r[i] = array[i]; }  // or use System.arraycopy
      __clr3r_canBeChanged__ = true;
    }
  }

  /**
   * Propagates model values to the view.
   */
  public void propagateValues() {
    // These two values have no flag and are written on every call.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // From here on, each variable is written only while its flag is true; a blocked variable is
    // not overwritten by this method.
    if(__range_canBeChanged__) { // Check if variable can be changed
      setValue("range", _model.range);
    }
    if(__xmin_canBeChanged__) { // Check if variable can be changed
      setValue("xmin", _model.xmin);
    }
    if(__xmax_canBeChanged__) { // Check if variable can be changed
      setValue("xmax", _model.xmax);
    }
    if(__ymin_canBeChanged__) { // Check if variable can be changed
      setValue("ymin", _model.ymin);
    }
    if(__ymax_canBeChanged__) { // Check if variable can be changed
      setValue("ymax", _model.ymax);
    }
    if(__t_canBeChanged__) { // Check if variable can be changed
      // t is written like any other variable, subject to its flag.
      setValue("t", _model.t);
    }
    if(__dt_canBeChanged__) { // Check if variable can be changed
      setValue("dt", _model.dt);
    }
    if(__size_canBeChanged__) { // Check if variable can be changed
      setValue("size", _model.size);
    }
    if(__size2_canBeChanged__) { // Check if variable can be changed
      setValue("size2", _model.size2);
    }
    if(__stroke_canBeChanged__) { // Check if variable can be changed
      setValue("stroke", _model.stroke);
    }
    if(__pi_canBeChanged__) { // Check if variable can be changed
      setValue("pi", _model.pi);
    }
    if(__psize_canBeChanged__) { // Check if variable can be changed
      // setValue is called with int, double, boolean, double[] or Color[] arguments, depending on
      // the type of the model field.
      setValue("psize", _model.psize);
    }
    if(__R_canBeChanged__) { // Check if variable can be changed
      // R, xc and yc are written like the other doubles; xc and yc position the shape element.
      setValue("R", _model.R);
    }
    if(__xc_canBeChanged__) { // Check if variable can be changed
      setValue("xc", _model.xc);
    }
    if(__yc_canBeChanged__) { // Check if variable can be changed
      setValue("yc", _model.yc);
    }
    if(__b0_canBeChanged__) { // Check if variable can be changed
      // b0 positions shape2 vertically, so propagation moves that shape as well.
      setValue("b0", _model.b0);
    }
    if(__indexr_canBeChanged__) { // Check if variable can be changed
      setValue("indexr", _model.indexr);
    }
    if(__indexg_canBeChanged__) { // Check if variable can be changed
      setValue("indexg", _model.indexg);
    }
    if(__indexb_canBeChanged__) { // Check if variable can be changed
      setValue("indexb", _model.indexb);
    }
    if(__drag_canBeChanged__) { // Check if variable can be changed
      // drag is the first boolean written here.
      setValue("drag", _model.drag);
    }
    if(__n_canBeChanged__) { // Check if variable can be changed
      setValue("n", _model.n);
    }
    if(__ni_canBeChanged__) { // Check if variable can be changed
      // ni is the element count bound by every segment set, so blocking it leaves all eight sets
      // without updates to that count.
      setValue("ni", _model.ni);
    }
    if(__b_canBeChanged__) { // Check if variable can be changed
      // Array fields are passed whole, for example the model's b array itself.
      setValue("b", _model.b);
    }
    if(__c_canBeChanged__) { // Check if variable can be changed
      setValue("c", _model.c);
    }
    if(__sc_canBeChanged__) { // Check if variable can be changed
      setValue("sc", _model.sc);
    }
    if(__index_canBeChanged__) { // Check if variable can be changed
      // index is bound to both the slider and the bar.
      setValue("index", _model.index);
    }
    if(__dc_canBeChanged__) { // Check if variable can be changed
      setValue("dc", _model.dc);
    }
    if(__x_canBeChanged__) { // Check if variable can be changed
      // x and y are the start points of segmentSeti1 and segmentSet2.
      setValue("x", _model.x);
    }
    if(__y_canBeChanged__) { // Check if variable can be changed
      setValue("y", _model.y);
    }
    if(__dx_canBeChanged__) { // Check if variable can be changed
      setValue("dx", _model.dx);
    }
    if(__dxr_canBeChanged__) { // Check if variable can be changed
      setValue("dxr", _model.dxr);
    }
    if(__dyr_canBeChanged__) { // Check if variable can be changed
      setValue("dyr", _model.dyr);
    }
    if(__c1_canBeChanged__) { // Check if variable can be changed
      setValue("c1", _model.c1);
    }
    if(__c2_canBeChanged__) { // Check if variable can be changed
      setValue("c2", _model.c2);
    }
    if(__c3_canBeChanged__) { // Check if variable can be changed
      setValue("c3", _model.c3);
    }
    if(__cr_canBeChanged__) { // Check if variable can be changed
      setValue("cr", _model.cr);
    }
    if(__clr_canBeChanged__) { // Check if variable can be changed
      // clr colours segmentSet2, and clr0 below colours segmentSeti1.
      setValue("clr", _model.clr);
    }
    if(__I_canBeChanged__) { // Check if variable can be changed
      setValue("I", _model.I);
    }
    if(__clr0_canBeChanged__) { // Check if variable can be changed
      setValue("clr0", _model.clr0);
    }
    if(__ca_canBeChanged__) { // Check if variable can be changed
      setValue("ca", _model.ca);
    }
    if(__cb_canBeChanged__) { // Check if variable can be changed
      setValue("cb", _model.cb);
    }
    if(__r_canBeChanged__) { // Check if variable can be changed
      setValue("r", _model.r);
    }
    if(__red_canBeChanged__) { // Check if variable can be changed
      // red, green and blue are bound to the three radio buttons.
      setValue("red", _model.red);
    }
    if(__green_canBeChanged__) { // Check if variable can be changed
      setValue("green", _model.green);
    }
    if(__blue_canBeChanged__) { // Check if variable can be changed
      setValue("blue", _model.blue);
    }
    if(__real_canBeChanged__) { // Check if variable can be changed
      // real is bound to the check box.
      setValue("real", _model.real);
    }
    if(__iv_canBeChanged__) { // Check if variable can be changed
      // iv is written as an int.
      setValue("iv", _model.iv);
    }
    // The x1 group, for segmentSeti12 and segmentSet22.
    if(__x1_canBeChanged__) { // Check if variable can be changed
      setValue("x1", _model.x1);
    }
    if(__y1_canBeChanged__) { // Check if variable can be changed
      setValue("y1", _model.y1);
    }
    if(__dx1_canBeChanged__) { // Check if variable can be changed
      setValue("dx1", _model.dx1);
    }
    if(__dy1_canBeChanged__) { // Check if variable can be changed
      setValue("dy1", _model.dy1);
    }
    if(__dxr1_canBeChanged__) { // Check if variable can be changed
      setValue("dxr1", _model.dxr1);
    }
    if(__dyr1_canBeChanged__) { // Check if variable can be changed
      setValue("dyr1", _model.dyr1);
    }
    if(__clr1_canBeChanged__) { // Check if variable can be changed
      setValue("clr1", _model.clr1);
    }
    if(__clr1r_canBeChanged__) { // Check if variable can be changed
      setValue("clr1r", _model.clr1r);
    }
    // The x2 group, for segmentSeti122 and segmentSet23.
    if(__x2_canBeChanged__) { // Check if variable can be changed
      setValue("x2", _model.x2);
    }
    if(__y2_canBeChanged__) { // Check if variable can be changed
      setValue("y2", _model.y2);
    }
    if(__dx2_canBeChanged__) { // Check if variable can be changed
      setValue("dx2", _model.dx2);
    }
    if(__dy2_canBeChanged__) { // Check if variable can be changed
      setValue("dy2", _model.dy2);
    }
    if(__dxr2_canBeChanged__) { // Check if variable can be changed
      setValue("dxr2", _model.dxr2);
    }
    if(__dyr2_canBeChanged__) { // Check if variable can be changed
      setValue("dyr2", _model.dyr2);
    }
    if(__clr2_canBeChanged__) { // Check if variable can be changed
      setValue("clr2", _model.clr2);
    }
    if(__clr2r_canBeChanged__) { // Check if variable can be changed
      setValue("clr2r", _model.clr2r);
    }
    // The x3 group, for segmentSeti123 and segmentSet24.
    if(__x3_canBeChanged__) { // Check if variable can be changed
      setValue("x3", _model.x3);
    }
    if(__y3_canBeChanged__) { // Check if variable can be changed
      setValue("y3", _model.y3);
    }
    if(__dx3_canBeChanged__) { // Check if variable can be changed
      setValue("dx3", _model.dx3);
    }
    if(__dy3_canBeChanged__) { // Check if variable can be changed
      setValue("dy3", _model.dy3);
    }
    if(__dxr3_canBeChanged__) { // Check if variable can be changed
      setValue("dxr3", _model.dxr3);
    }
    if(__dyr3_canBeChanged__) { // Check if variable can be changed
      setValue("dyr3", _model.dyr3);
    }
    if(__clr3_canBeChanged__) { // Check if variable can be changed
      setValue("clr3", _model.clr3);
    }
    if(__clr3r_canBeChanged__) { // Check if variable can be changed
      setValue("clr3r", _model.clr3r);
    }
  }

  /**
   * Prohibits changes in a variable.
   * @param _variable String
   */
  public void blockVariable(String _variable) {
    // This method only clears flags and leaves both the model and the view alone. A null or
    // unknown name clears nothing, and blocking a name twice has the same effect as blocking it
    // once. A flag stays false until read(String) for that name or reset.
    if ("range".equals(_variable)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_variable)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_variable)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_variable)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_variable)) {
      __ymax_canBeChanged__ = false;
    }
    // Blocking t or dt only keeps propagateValues from writing them.
    if ("t".equals(_variable)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_variable)) {
      __dt_canBeChanged__ = false;
    }
    if ("size".equals(_variable)) {
      __size_canBeChanged__ = false;
    }
    if ("size2".equals(_variable)) {
      __size2_canBeChanged__ = false;
    }
    if ("stroke".equals(_variable)) {
      __stroke_canBeChanged__ = false;
    }
    if ("pi".equals(_variable)) {
      __pi_canBeChanged__ = false;
    }
    if ("psize".equals(_variable)) {
      __psize_canBeChanged__ = false;
    }
    if ("R".equals(_variable)) {
      __R_canBeChanged__ = false;
    }
    if ("xc".equals(_variable)) {
      __xc_canBeChanged__ = false;
    }
    if ("yc".equals(_variable)) {
      __yc_canBeChanged__ = false;
    }
    if ("b0".equals(_variable)) {
      __b0_canBeChanged__ = false;
    }
    if ("indexr".equals(_variable)) {
      __indexr_canBeChanged__ = false;
    }
    if ("indexg".equals(_variable)) {
      __indexg_canBeChanged__ = false;
    }
    if ("indexb".equals(_variable)) {
      __indexb_canBeChanged__ = false;
    }
    // Booleans are blocked the same way as numbers.
    if ("drag".equals(_variable)) {
      __drag_canBeChanged__ = false;
    }
    if ("n".equals(_variable)) {
      __n_canBeChanged__ = false;
    }
    if ("ni".equals(_variable)) {
      __ni_canBeChanged__ = false;
    }
    // For an array, blocking keeps propagateValues from passing the model array to setValue.
    if ("b".equals(_variable)) {
      __b_canBeChanged__ = false;
    }
    if ("c".equals(_variable)) {
      __c_canBeChanged__ = false;
    }
    if ("sc".equals(_variable)) {
      __sc_canBeChanged__ = false;
    }
    if ("index".equals(_variable)) {
      __index_canBeChanged__ = false;
    }
    if ("dc".equals(_variable)) {
      __dc_canBeChanged__ = false;
    }
    if ("x".equals(_variable)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_variable)) {
      __y_canBeChanged__ = false;
    }
    if ("dx".equals(_variable)) {
      __dx_canBeChanged__ = false;
    }
    if ("dxr".equals(_variable)) {
      __dxr_canBeChanged__ = false;
    }
    if ("dyr".equals(_variable)) {
      __dyr_canBeChanged__ = false;
    }
    if ("c1".equals(_variable)) {
      __c1_canBeChanged__ = false;
    }
    if ("c2".equals(_variable)) {
      __c2_canBeChanged__ = false;
    }
    if ("c3".equals(_variable)) {
      __c3_canBeChanged__ = false;
    }
    if ("cr".equals(_variable)) {
      __cr_canBeChanged__ = false;
    }
    if ("clr".equals(_variable)) {
      __clr_canBeChanged__ = false;
    }
    if ("I".equals(_variable)) {
      __I_canBeChanged__ = false;
    }
    if ("clr0".equals(_variable)) {
      __clr0_canBeChanged__ = false;
    }
    if ("ca".equals(_variable)) {
      __ca_canBeChanged__ = false;
    }
    if ("cb".equals(_variable)) {
      __cb_canBeChanged__ = false;
    }
    if ("r".equals(_variable)) {
      __r_canBeChanged__ = false;
    }
    if ("red".equals(_variable)) {
      __red_canBeChanged__ = false;
    }
    if ("green".equals(_variable)) {
      __green_canBeChanged__ = false;
    }
    if ("blue".equals(_variable)) {
      __blue_canBeChanged__ = false;
    }
    if ("real".equals(_variable)) {
      __real_canBeChanged__ = false;
    }
    if ("iv".equals(_variable)) {
      __iv_canBeChanged__ = false;
    }
    // The x1, x2 and x3 groups below are blocked one variable at a time, like the rest.
    if ("x1".equals(_variable)) {
      __x1_canBeChanged__ = false;
    }
    if ("y1".equals(_variable)) {
      __y1_canBeChanged__ = false;
    }
    if ("dx1".equals(_variable)) {
      __dx1_canBeChanged__ = false;
    }
    if ("dy1".equals(_variable)) {
      __dy1_canBeChanged__ = false;
    }
    if ("dxr1".equals(_variable)) {
      __dxr1_canBeChanged__ = false;
    }
    if ("dyr1".equals(_variable)) {
      __dyr1_canBeChanged__ = false;
    }
    if ("clr1".equals(_variable)) {
      __clr1_canBeChanged__ = false;
    }
    if ("clr1r".equals(_variable)) {
      __clr1r_canBeChanged__ = false;
    }
    if ("x2".equals(_variable)) {
      __x2_canBeChanged__ = false;
    }
    if ("y2".equals(_variable)) {
      __y2_canBeChanged__ = false;
    }
    if ("dx2".equals(_variable)) {
      __dx2_canBeChanged__ = false;
    }
    if ("dy2".equals(_variable)) {
      __dy2_canBeChanged__ = false;
    }
    if ("dxr2".equals(_variable)) {
      __dxr2_canBeChanged__ = false;
    }
    if ("dyr2".equals(_variable)) {
      __dyr2_canBeChanged__ = false;
    }
    if ("clr2".equals(_variable)) {
      __clr2_canBeChanged__ = false;
    }
    if ("clr2r".equals(_variable)) {
      __clr2r_canBeChanged__ = false;
    }
    if ("x3".equals(_variable)) {
      __x3_canBeChanged__ = false;
    }
    if ("y3".equals(_variable)) {
      __y3_canBeChanged__ = false;
    }
    if ("dx3".equals(_variable)) {
      __dx3_canBeChanged__ = false;
    }
    if ("dy3".equals(_variable)) {
      __dy3_canBeChanged__ = false;
    }
    if ("dxr3".equals(_variable)) {
      __dxr3_canBeChanged__ = false;
    }
    if ("dyr3".equals(_variable)) {
      __dyr3_canBeChanged__ = false;
    }
    if ("clr3".equals(_variable)) {
      __clr3_canBeChanged__ = false;
    }
    // The last name; each new variable needs a branch here to be blockable.
    if ("clr3r".equals(_variable)) {
      __clr3r_canBeChanged__ = false;
    }
  }

  /**
   * Creates the visible elements.
   */
  private void createControl() {
    // An invisible 100 by 100 frame added before drawingFrame, which waits for reset like it does;
    // no element below names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window: closing it is set to run _model._onExit(). Its title and size come from
    // translateString, with a key and a quoted default, so a translation can change them.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","4,1")
      .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"731,457\""))
      .getObject();
    // The drawing area in the centre of the frame. Autoscaling is off and the bounds are bound to
    // xmin, xmax, ymin and ymax, so the visible region follows those model variables.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("background","BLACK")
      .getObject();
    // Its x and y are bound to xc and yc. Its sizes are model method calls between percent signs
    // rather than variable names, so the values come from those methods.
    shape = (ElementShape) addElement(new ControlShape2D(),"shape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xc")
      .setProperty("y","yc")
      .setProperty("sizeX","%_model._method_for_shape_sizeX()%")
      .setProperty("sizeY","%_model._method_for_shape_sizeY()%")
      .setProperty("lineColor","DARKGRAY")
      .setProperty("fillColor","WHITE")
      .getObject();
    // Draws ni segments, each starting at (x[i], y[i]) with size (dx[i], 0). The height is the
    // constant 0, so every segment in this set lies along the x axis. It is coloured by clr0.
    segmentSeti1 = (Set) addElement(new ControlSegmentSet2D(),"segmentSeti1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","dx")
      .setProperty("sizeY","0")
      .setProperty("lineColor","clr0")
      .getObject();
    // Also ni segments, each starting at (x1[i], y1[i]) with size (dx1[i], dy1[i]) and colour from
    // clr1.
    segmentSeti12 = (Set) addElement(new ControlSegmentSet2D(),"segmentSeti12")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizeX","dx1")
      .setProperty("sizeY","dy1")
      .setProperty("lineColor","clr1")
      .getObject();
    // Same pattern as the set above, using the x2, y2, dx2, dy2 and clr2 arrays.
    segmentSeti122 = (Set) addElement(new ControlSegmentSet2D(),"segmentSeti122")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizeX","dx2")
      .setProperty("sizeY","dy2")
      .setProperty("lineColor","clr2")
      .getObject();
    // Same pattern again, using the x3, y3, dx3, dy3 and clr3 arrays.
    segmentSeti123 = (Set) addElement(new ControlSegmentSet2D(),"segmentSeti123")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("sizeX","dx3")
      .setProperty("sizeY","dy3")
      .setProperty("lineColor","clr3")
      .getObject();
    // Starts at the same x/y points as segmentSeti1, with sizes from dxr and dyr and colours from
    // clr.
    segmentSet2 = (Set) addElement(new ControlSegmentSet2D(),"segmentSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","dxr")
      .setProperty("sizeY","dyr")
      .setProperty("lineColor","clr")
      .getObject();
    // Shares the x1/y1 starts with segmentSeti12, with sizes from dxr1 and dyr1 and colours from
    // clr1r.
    segmentSet22 = (Set) addElement(new ControlSegmentSet2D(),"segmentSet22")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizeX","dxr1")
      .setProperty("sizeY","dyr1")
      .setProperty("lineColor","clr1r")
      .getObject();
    // Shares the x2/y2 starts with segmentSeti122, with sizes from dxr2 and dyr2 and colours from
    // clr2r.
    segmentSet23 = (Set) addElement(new ControlSegmentSet2D(),"segmentSet23")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizeX","dxr2")
      .setProperty("sizeY","dyr2")
      .setProperty("lineColor","clr2r")
      .getObject();
    // Shares the x3/y3 starts with segmentSeti123, with sizes from dxr3 and dyr3 and colours from
    // clr3r.
    segmentSet24 = (Set) addElement(new ControlSegmentSet2D(),"segmentSet24")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","ni")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("sizeX","dxr3")
      .setProperty("sizeY","dyr3")
      .setProperty("lineColor","clr3r")
      .getObject();
    // The x coordinate comes from a model method and the y coordinate from b0. Dragging the shape
    // calls _model._method_for_shape2_dragAction(), and its size on both axes is the variable
    // size.
    shape2 = (ElementShape) addElement(new ControlShape2D(),"shape2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_shape2_x()%")
      .setProperty("y","b0")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("enabledPosition","true")
      .setProperty("dragAction","_model._method_for_shape2_dragAction()")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","CYAN")
      .getObject();
    // The control strip along the bottom of the frame. Its border layout puts buttonsPanel on the
    // west, panel2 on the east and panel3 in the centre.
    panel = (JPanel) addElement(new ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","border")
      .setProperty("background","GRAY")
      .getObject();
    // Lays its two buttons out in a horizontal box.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Pressing this button calls _model._method_for_resetButton_action(); its image and size are
    // translatable strings.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","\"_data/reset.gif\""))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("size",_simulation.translateString("View.resetButton.size","\"80,30\""))
      .getObject();
    // Its enabled state comes from a model method, so the model decides when this button can be
    // pressed.
    buttoninit = (JButton) addElement(new ControlButton(),"buttoninit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.buttoninit.image","\"_data/init.gif\""))
      .setProperty("enabled","%_model._method_for_buttoninit_enabled()%")
      .setProperty("action","_model._method_for_buttoninit_action()")
      .setProperty("size",_simulation.translateString("View.buttoninit.size","\"80,30\""))
      .getObject();
    // The model shows or hides this whole group, the three radio buttons and the bar, through
    // _method_for_panel2_visible.
    panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("visible","%_model._method_for_panel2_visible()%")
      .getObject();
    // Bound to red. Both its enabled state and its action are model methods, and its foreground is
    // given as an RGB triple.
    radioButtonred = (JRadioButton) addElement(new ControlRadioButton(),"radioButtonred")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","red")
      .setProperty("text",_simulation.translateString("View.radioButtonred.text","\"red\""))
      .setProperty("enabled","%_model._method_for_radioButtonred_enabled()%")
      .setProperty("action","_model._method_for_radioButtonred_action()")
      .setProperty("foreground","192,255,0")
      .getObject();
    // Bound to green, with its own enabled and action methods on the model.
    radioButtonred2 = (JRadioButton) addElement(new ControlRadioButton(),"radioButtonred2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","green")
      .setProperty("text",_simulation.translateString("View.radioButtonred2.text","\"green\""))
      .setProperty("enabled","%_model._method_for_radioButtonred2_enabled()%")
      .setProperty("action","_model._method_for_radioButtonred2_action()")
      .setProperty("foreground","192,255,0")
      .getObject();
    // Bound to blue, with its own enabled and action methods on the model.
    radioButtonred3 = (JRadioButton) addElement(new ControlRadioButton(),"radioButtonred3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","blue")
      .setProperty("text",_simulation.translateString("View.radioButtonred3.text","\"blue\""))
      .setProperty("enabled","%_model._method_for_radioButtonred3_enabled()%")
      .setProperty("action","_model._method_for_radioButtonred3_action()")
      .setProperty("foreground","192,255,0")
      .getObject();
    // Shows index over a fixed range of 1.0 to 2.0, formatted through a translatable string.
    bar = (JProgressBar) addElement(new ControlBar(),"bar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","index")
      .setProperty("minimum","1.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.bar.format","\"n=0.0000\""))
      .setProperty("background","BLACK")
      .setProperty("foreground","128,255,0")
      .getObject();
    // Holds the check box on its east side and the slider in its centre.
    panel3 = (JPanel) addElement(new ControlPanel(),"panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    // Bound to real; its label text is translatable.
    checkBox = (JCheckBox) addElement(new ControlCheckBox(),"checkBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel3")
      .setProperty("variable","real")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"real intensity ratio\""))
      .setProperty("foreground","CYAN")
      .getObject();
    // Also bound to index, over a range of 1.05 to 2.0 with a start value of 1.3339075. Pressing,
    // dragging and the action each call their own model method.
    slider = (JSliderDouble) addElement(new ControlSlider(),"slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel3")
      .setProperty("variable","index")
      .setProperty("value","1.3339075")
      .setProperty("minimum","1.05")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.slider.format","\"n=0.0000\""))
      .setProperty("pressaction","_model._method_for_slider_pressaction()")
      .setProperty("dragaction","_model._method_for_slider_dragaction()")
      .setProperty("action","_model._method_for_slider_action()")
      .setProperty("foreground","255,255,0")
      .getObject();
  }

  /**
   * Resets the view to defaults (also call super.reset() )
   */
  public void reset() {
    // Reapplies only the constant properties that createControl set; properties bound to variables
    // or to model methods are left alone. The translateString keys and defaults repeat those in
    // createControl, so the two places must be changed together.
    getElement("drawingFrame")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("visible","true");
    getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("background","BLACK");
    getElement("shape")
      .setProperty("lineColor","DARKGRAY")
      .setProperty("fillColor","WHITE");
    // segmentSeti1 is the only segment set with a constant property, its zero height; the bare
    // getElement calls that follow set nothing.
    getElement("segmentSeti1")
      .setProperty("sizeY","0");
    getElement("segmentSeti12");
    getElement("segmentSeti122");
    getElement("segmentSeti123");
    getElement("segmentSet2");
    getElement("segmentSet22");
    getElement("segmentSet23");
    getElement("segmentSet24");
    // Makes shape2 draggable again and restores its style and fill colour.
    getElement("shape2")
      .setProperty("enabledPosition","true")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","CYAN");
    getElement("panel")
      .setProperty("background","GRAY");
    getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    // Both buttons get back their translated images and sizes; their enabled state and actions are
    // not touched here.
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","\"_data/reset.gif\""))
      .setProperty("size",_simulation.translateString("View.resetButton.size","\"80,30\""));
    getElement("buttoninit")
      .setProperty("image",_simulation.translateString("View.buttoninit.image","\"_data/init.gif\""))
      .setProperty("size",_simulation.translateString("View.buttoninit.size","\"80,30\""));
    // A bare lookup, so panel2's visibility stays with the model method.
    getElement("panel2");
    getElement("radioButtonred")
      .setProperty("text",_simulation.translateString("View.radioButtonred.text","\"red\""))
      .setProperty("foreground","192,255,0");
    getElement("radioButtonred2")
      .setProperty("text",_simulation.translateString("View.radioButtonred2.text","\"green\""))
      .setProperty("foreground","192,255,0");
    getElement("radioButtonred3")
      .setProperty("text",_simulation.translateString("View.radioButtonred3.text","\"blue\""))
      .setProperty("foreground","192,255,0");
    // Restores the bar's fixed range, format and colours.
    getElement("bar")
      .setProperty("minimum","1.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.bar.format","\"n=0.0000\""))
      .setProperty("background","BLACK")
      .setProperty("foreground","128,255,0");
    getElement("panel3");
    getElement("checkBox")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"real intensity ratio\""))
      .setProperty("foreground","CYAN");
    // Sets the slider's value property back to the same start value that createControl used, along
    // with its range and format.
    getElement("slider")
      .setProperty("value","1.3339075")
      .setProperty("minimum","1.05")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.slider.format","\"n=0.0000\""))
      .setProperty("foreground","255,255,0");
    // Every block is lifted, so after a reset propagateValues writes all variables again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __psize_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __b0_canBeChanged__ = true;
    __indexr_canBeChanged__ = true;
    __indexg_canBeChanged__ = true;
    __indexb_canBeChanged__ = true;
    __drag_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __ni_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __sc_canBeChanged__ = true;
    __index_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __dxr_canBeChanged__ = true;
    __dyr_canBeChanged__ = true;
    __c1_canBeChanged__ = true;
    __c2_canBeChanged__ = true;
    __c3_canBeChanged__ = true;
    __cr_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __clr0_canBeChanged__ = true;
    __ca_canBeChanged__ = true;
    __cb_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __red_canBeChanged__ = true;
    __green_canBeChanged__ = true;
    __blue_canBeChanged__ = true;
    __real_canBeChanged__ = true;
    __iv_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __dx1_canBeChanged__ = true;
    __dy1_canBeChanged__ = true;
    __dxr1_canBeChanged__ = true;
    __dyr1_canBeChanged__ = true;
    __clr1_canBeChanged__ = true;
    __clr1r_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __dx2_canBeChanged__ = true;
    __dy2_canBeChanged__ = true;
    __dxr2_canBeChanged__ = true;
    __dyr2_canBeChanged__ = true;
    __clr2_canBeChanged__ = true;
    __clr2r_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __dx3_canBeChanged__ = true;
    __dy3_canBeChanged__ = true;
    __dxr3_canBeChanged__ = true;
    __dyr3_canBeChanged__ = true;
    __clr3_canBeChanged__ = true;
    __clr3r_canBeChanged__ = true;
    // super.reset runs last, after the element properties and flags have been restored.
    super.reset();
  }

}
