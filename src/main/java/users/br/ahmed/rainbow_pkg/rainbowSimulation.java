/*
 * Wires the rainbow model to its view inside the simulation framework. The constructor picks a
 * translator, records whether it runs under EJS, builds the view and stores it in the model, then
 * sets 20 frames per second and the model's steps per display. It then resets with autoplay off.
 * drawingFrame is reported as the only window and the main one, setViewLocale applies the
 * translatable titles, sizes, images and labels, and initEmersion adds a connection when the
 * applet asks for one.
 */
package users.br.ahmed.rainbow_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class rainbowSimulation extends Simulation {

  public rainbowSimulation( rainbow _model,String _viewName, Frame _frame,URL _codebase,boolean _invokeLater ) {
    // Applets get the plain TranslatorUtil; otherwise the class-based one bound to this simulation
    // is used.
    if( org.opensourcephysics.display.OSPRuntime.appletMode ) {
      translatorUtil = new TranslatorUtil();
    } else {
      translatorUtil = new TranslatorUtilClass( this );
    }
    videoUtil = new VideoUtilClass();
    try { // reading the property may fail under a security manager
      setUnderEjs( "true".equals( System.getProperty("osp_ejs") ));
    } catch( Exception _exc ) {
      setUnderEjs( false );
    }
    setCodebase( _codebase );
    setModel( _model );
    // The model's fields are filled here, before setView and reset, so they are already set when
    // reset runs.
    _model._simulation = this;
    _model._view = new rainbowView(this ,_viewName,_frame );
    setView( _model._view );
    if( _model._isApplet() ) _model._getApplet().captureWindow( _model, "drawingFrame" );
    setFPS( 20 );
    setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
    // Both branches reset with autoplay off; they differ only in whether autoplay is switched off
    // before or after the reset.
    if( _invokeLater ) {
      setAutoplay( false );
      reset();
    } else {
      reset();
      setAutoplay( false );
    } 
  }

  public java.util.List<String> getWindowsList() {
    java.util.List<String> _result = new java.util.ArrayList<String>();
    _result.add( "drawingFrame" );
    return _result;
  }
  
  public String getMainWindow() { return "drawingFrame"; }

  protected void setViewLocale() {
    // Each property value comes from translateString with a key and a quoted default string.
    getView().getElement( "drawingFrame" )
      .setProperty( "title",translateString( "View.drawingFrame.title","\"Frame\"" ) )
      .setProperty( "size",translateString( "View.drawingFrame.size","\"731,457\"" ) );
    // These elements are only looked up; none of them gets a translatable property.
    getView().getElement( "drawingPanel" );
    getView().getElement( "shape" );
    getView().getElement( "segmentSeti1" );
    getView().getElement( "segmentSeti12" );
    getView().getElement( "segmentSeti122" );
    getView().getElement( "segmentSeti123" );
    getView().getElement( "segmentSet2" );
    getView().getElement( "segmentSet22" );
    getView().getElement( "segmentSet23" );
    getView().getElement( "segmentSet24" );
    getView().getElement( "shape2" );
    getView().getElement( "panel" );
    getView().getElement( "buttonsPanel" );
    getView().getElement( "resetButton" )
      .setProperty( "image",translateString( "View.resetButton.image","\"_data/reset.gif\"" ) )
      .setProperty( "size",translateString( "View.resetButton.size","\"80,30\"" ) );
    getView().getElement( "buttoninit" )
      .setProperty( "image",translateString( "View.buttoninit.image","\"_data/init.gif\"" ) )
      .setProperty( "size",translateString( "View.buttoninit.size","\"80,30\"" ) );
    getView().getElement( "panel2" );
    getView().getElement( "radioButtonred" )
      .setProperty( "text",translateString( "View.radioButtonred.text","\"red\"" ) );
    getView().getElement( "radioButtonred2" )
      .setProperty( "text",translateString( "View.radioButtonred2.text","\"green\"" ) );
    getView().getElement( "radioButtonred3" )
      .setProperty( "text",translateString( "View.radioButtonred3.text","\"blue\"" ) );
    getView().getElement( "bar" )
      .setProperty( "format",translateString( "View.bar.format","\"n=0.0000\"" ) );
    getView().getElement( "panel3" );
    getView().getElement( "checkBox" )
      .setProperty( "text",translateString( "View.checkBox.text","\"real intensity ratio\"" ) );
    getView().getElement( "slider" )
      .setProperty( "format",translateString( "View.slider.format","\"n=0.0000\"" ) );
    // The framework's own locale handling runs after these properties are set.
    super.setViewLocale();
  }

  public LauncherApplet initEmersion() {
    LauncherApplet theApplet = super.initEmersion();
    // An eMersion connection is made only for an applet whose eMersionURL parameter is present;
    // the applet, or null, is returned either way.
    if( theApplet!=null && theApplet.getParameter( "eMersionURL" )!=null ) {
      eMersion = new EmersionConnection( theApplet,this );
    }
    return theApplet;
  }

}
