/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Joins a model and its view. Nothing here plays: the simulation is paused from the start and
 * moves only when a user action resets, initializes or updates it.
 */
public abstract class Simulation {
  private static String pathToLibrary;

  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  protected EmersionConnection eMersion;

  private Model model;
  private View view;
  private boolean underEjs, autoplay;
  private URL codebase;
  private int fps, stepsPerDisplay;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  /** Sets the view and applies its translated texts. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return true; }

  public void processArguments(String[] arguments) { }

  public void reset() {
    model._resetModel();
    view.reset();
    model._initializeModel();
    update();
    ((EjsControl) view).resetDone();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  /** The second action of every element: the model changed, so the view follows it. */
  public void updateAfterModelAction() { update(); }

  /** The user changed a variable: the model reads it. */
  public void apply(String variable) {
    view.read(variable);
    model._resetSolvers();
  }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  protected void setViewLocale() { }

  public String translateString(String key, String defaultString) {
    return translatorUtil.translateString(key, defaultString);
  }

  /** The model's applet when it runs as one, else null. */
  public LauncherApplet initEmersion() { return model._getApplet(); }
}
