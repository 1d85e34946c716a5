/*
 * Displays the isosurfaces of a SurfaceComputationVtk in a vtkPanel that is created on first use.
 * getFrame builds the window once, with the panel above the preferences editor, and registers this
 * viewer as an observer of that editor. Each editor notification then calls update and repaints.
 * The first update computes the dataset and surface, adds the resulting actors and aims a camera
 * along the axis given by the preference plane. Later updates remove every actor from the renderer
 * and add freshly computed ones, leaving the camera unchanged.
 */
package edu.bu.qsad.viewer3d;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import qsad.components.ColorUtil;
import qsad.math.Fxyz;

import vtk.vtkPanel;

import vtk.vtkActor;
import vtk.vtkActorCollection;
import vtk.vtkCamera;
import vtk.vtkCollection;
import vtk.vtkRenderer;

/** 
** SurfaceViewer shows the surfaces of a SurfaceComputationVtk in a vtkPanel. */
public class SurfaceViewer implements Observer {

	Panel panel = null;
	vtkPanel vtkPanel = null;
	Frame frame = null;
	/**
	 * Created eagerly so the function and preferences accessors work before any computation is
	 * set. setComputation replaces it, but a frame that is already built keeps the editor of the
	 * earlier preferences.
	 */
	SurfaceComputationVtk computation = new SurfaceComputationVtk();
	private boolean first = true;

	//----------------------------------------

	public vtkPanel getVtkPanel() {
		if (vtkPanel == null) {
			vtkPanel = new vtkPanel();
		}
		return vtkPanel;
	}

	//----------------------------------------

	public Frame getFrame() {
		// The window is built only once; later calls return the cached frame without packing or
		// showing it again.
		if (frame != null) {
			return frame;
		}
		
		frame = new Frame("Isosurface Computation");
		frame.addNotify();
		frame.setLayout(new BorderLayout());
		frame.add("Center", getVtkPanel());
		frame.add("South", getSurfacePreferences().getEditor());
		frame.setBackground(ColorUtil.fossilbone);
		frame.setForeground(ColorUtil.slategrey);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				e.getWindow().dispose();
			}
		});
		((SurfacePreferencesEditor)getSurfacePreferences().getEditor()).getObservable().addObserver(this);

		frame.pack();
		frame.show();

		return frame;
	}
	
	//----------------------------------------

	public SurfaceComputationVtk getComputation() {
		return computation;
	}

	public void setComputation(SurfaceComputationVtk computation) {
		this.computation = computation;
	}

	//----------------------------------------

	public void update() {
		if (first) { // the camera is set up only on the first update.
			first = false;
			vtkRenderer ren = getVtkPanel().GetRenderer();
			SurfaceComputationVtk computation = getComputation();
		
			computation.computeDataset();
			computation.computeSurface();

			vtkActorCollection actors = computation.getActors();
			// InitTraversal resets the collection's cursor so GetNextActor starts from the first
			// actor.
			actors.InitTraversal();
			int items = actors.GetNumberOfItems();
			for (int i = 0; i < items; i++) {
				ren.AddActor(actors.GetNextActor());
			}

			// position the camera according to the plane orientation
			if (getSurfacePreferences().getPlane() != null) {
				// The camera looks at the origin from three times the matching sx, sy or sz
				// preference along one axis. For example, orientation 0 with sx = 2 places it at
				// (6, 0, 0) with y up. An orientation outside 0 to 2 leaves the new camera at its
				// defaults.
				vtkCamera cam = new vtkCamera();
				switch (getSurfacePreferences().getPlane().getOrientation()) {
					case 0 : 
						cam.SetViewUp(0.0,1.0,0.0);
						cam.SetPosition(3.0F*getSurfacePreferences().sx,0.0,0.0);
						cam.SetFocalPoint(0.0,0.0,0.0);
						break;
					case 1 : 
						cam.SetViewUp(1.0,0.0,0.0);
						cam.SetPosition(0.0,3.0F*getSurfacePreferences().sy,0.0);
						cam.SetFocalPoint(0.0,0.0,0.0);
						break;
					case 2 : 
						cam.SetViewUp(0.0,1.0,0.0);
						cam.SetPosition(0.0,0.0,3.0F*getSurfacePreferences().sz);
						cam.SetFocalPoint(0.0,0.0,0.0);
						break;
					default :
						break;
				}
				cam.ComputeViewPlaneNormal();
				ren.SetActiveCamera(cam);

				// ResetCamera refits the view to the actors just added while keeping the chosen
				// viewing direction.
				ren.ResetCamera();
				getVtkPanel().InteractionModeRotate(); // start mouse in rotate mode
			}
			
		} else { // not the first time.
			// just remove the isosurface actors from the scene and then add
			// the new ones.

			// remove actors
			System.out.println("removing actors from scene...");
			vtkRenderer ren = getVtkPanel().GetRenderer();
			vtkActorCollection actors = ren.GetActors();
			int items = actors.GetNumberOfItems();
			System.out.println("\tthere are "+items+" items.");
			actors.InitTraversal();
			vtkActor nextactor = null;
			// GetNextActor returns null after the last actor, which ends the loop; every actor in
			// the renderer is removed, not only those from an earlier computation.
			while ((nextactor = actors.GetNextActor()) != null) {
				ren.RemoveActor(nextactor);
				System.out.println("\tremoving item: "+nextactor);
			}
			
			// add new actors
			SurfaceComputationVtk computation = getComputation();
		
			// The dataset is recomputed before the surface, the same order as in the first update.
			computation.computeDataset();
			computation.computeSurface();

			actors = computation.getActors();
			actors.InitTraversal();
			items = actors.GetNumberOfItems();
			for (int i = 0; i < items; i++) {
				ren.AddActor(actors.GetNextActor());
			}
		}
	}

	//----------------------------------------

	public Fxyz getFunction() {
		return getComputation().getFxyz();
	}

	public void setFunction(Fxyz fxyz) {
		getComputation().setFxyz(fxyz);
	}

	//----------------------------------------

	public SurfacePreferences getSurfacePreferences() {
		return getComputation().getSurfacePreferences();
	}

	public void setSurfacePreferences(SurfacePreferences pref) {
		getComputation().setSurfacePreferences(pref);
	}

	//----------------------------------------

	public void update(Observable o, Object obj) {
		update();
		getVtkPanel().repaint();
	}
}
