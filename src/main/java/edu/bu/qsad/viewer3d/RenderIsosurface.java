/*
 * Builds a SurfaceViewer for the wave functions currently selected in an EnergyLevelDiagram. It is
 * a Runnable, so it can be handed to a thread. run() picks the Fxyz wrapper that matches the
 * diagram's selection mode and builds grid preferences whose isovalue depends on the atom's Z and
 * that mode. It then updates the viewer and asks for its frame. The slice preferences supply the
 * cube radius and the plane that is shown.
 */
package edu.bu.qsad.viewer3d;

import edu.bu.qsad.viewer2d.SlicePreferences;

import qsad.components.EnergyLevelDiagram;
import qsad.components.SelectionMode;
import qsad.math.Famp;
import qsad.math.Fampsqr;
import qsad.math.Fdensity;
import qsad.math.Fxyz;
import qsad.math.WaveFunction;
import qsad.types.Atom;

import vtk.vtkPanel;

public class RenderIsosurface implements Runnable {
	private EnergyLevelDiagram diagram = null;
	private Atom theAtom = null;
	private SlicePreferences slicePrefs = null;

	public RenderIsosurface(EnergyLevelDiagram diagram, Atom theAtom, SlicePreferences slicePreferences) {
		super();
		this.diagram = diagram;
		this.theAtom = theAtom;
		this.slicePrefs = slicePreferences;
	}

	/**
	 * The modes are tested in the order amplitude, amplitude squared, density, and the first one
	 * that is true wins. If none is set, the method logs an error and returns null.
	 */
	private Fxyz getFunction() {
	    SelectionMode selectionMode = diagram.getSelectionMode();
	    WaveFunction[] wf1 = (WaveFunction[]) diagram.getSelectedObjects();
	    Fxyz wf2 = null;
        if (selectionMode.displayAmplitude()) {
          wf2 = new Famp(wf1);
        } else if (selectionMode.displayAmplitudeSquared()) {
          wf2 = new Fampsqr(wf1);
        } else if (selectionMode.displayDensity()) {
          wf2 = new Fdensity(wf1);
        } else {
	      System.err.println("Error in isosurfacePlot. unable to create Fxyz wavefunction.");
	      return null;
	    }
	    return wf2;
	 }

	/**
	 * The grid has 17 points per axis. The isovalue is chosen by atom and mode: for Z == 1,
	 * amplitude uses 0.008 and the other modes use 0.0000017. For other atoms, amplitude uses 0.1
	 * and the other modes use 0.01.
	 */
	private SurfacePreferences getDefaultSurfacePreferences() {
	    SelectionMode selectionMode = diagram.getSelectionMode();
	    SurfacePreferences sp = new SurfacePreferences();
	    sp.setNum(17,17,17);
	    sp.setIsovalue(0.2f);
	    if (theAtom.getZ() == 1) {
	      if (selectionMode.displayAmplitude()) {
	        sp.setIsovalue(0.008f);
	      } else {
	        sp.setIsovalue(0.0000017f);
	      }
	    } else {
	      if (selectionMode.displayAmplitude()) {
	        sp.setIsovalue(0.1f);
	      } else {
	        sp.setIsovalue(0.01f);
	      }
	    }
	    // setNum was called above so the spacing derived here uses 17 points: radius r gives
	    // spacing 2r/16 = r/8.
	    sp.setRadius(slicePrefs.getRadius());
	    sp.setShowBoundingBox(true);
	    sp.displayAmplitude = selectionMode.displayAmplitude();
	    sp.setTransparency(0);
	    sp.setShowPlane(true);
	    sp.setPlane(slicePrefs.getPlane());
	    return sp;
	 }

	 public void run() {
	     vtkPanel vtkpanel = new vtkPanel();
	     SurfaceViewer surfaceViewer = new SurfaceViewer();

	     // A null result from getFunction() is passed to the viewer unchanged.
	     surfaceViewer.setFunction(getFunction());
	     surfaceViewer.setSurfacePreferences(getDefaultSurfacePreferences());
	     surfaceViewer.update();
	     surfaceViewer.getFrame();
	 }
}
