/*
 * Stand-in for the Easy Java Simulations runtime library (stubs/): only what this project calls.
 */
package org.colos.ejs.library;

import java.awt.Component;

/** The base of a generated model: its life cycle runs through its simulation. */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _updateModel();
  public abstract void _resetSolvers();
  public abstract void _freeMemory();

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public boolean _isPaused() { return _getSimulation().isPaused(); }

  public boolean _isApplet() { return __theApplet!=null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /** Frees the model's memory and hides its windows. Nothing plays here, so it is paused already. */
  public void _onExit() {
    _freeMemory();
    for( String name : _getSimulation().getWindowsList() ) {
      ((Component) _getView().getElement(name).getObject()).setVisible(false);
    }
  }
}
