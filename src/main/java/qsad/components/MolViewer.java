package qsad.components;

import edu.bu.qsad.viewer3d.SurfaceComputationVtkToVrml;
import edu.bu.qsad.viewer3d.SurfaceSelector;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import qsad.types.Molecule;

import vtk.vtkPanel;

/**
 *  the main GUI window in which all of the other components are placed
 *
 */
public class MolViewer extends Panel implements ActionListener {
	/**
	 *  the text field showing the loaded molecule
	 */
	TextField tf = null;
	/**
	 *  the button used to load a PDB file
	 */
	Button b = null;
	/**
	 *  the file dialog used to load PDB files
	 */
	MoleculeFileDialog dialog = null;
	/**
	 *  by default the dialog should initially load files from pdb_files dir
	 */
	String dir = "pdb_files";
	/**
	 *  the computation of the molecular orbital energy levels
	 */
	EhmoComputation ehmo = null;
	/**
	 *  the component that displays the energy levels
	 */
	EnergyMeter energy_meter = null;
	/**
	 *  the component which displays the energy levels of the atoms and molecule during and after computation
	 */
	EnergyLevelDiagram diagram = null;
	/**
	 *  the panel used to select the molecular orbitals with which to calculate isosurfaces
	 */
	Panel selection_editor = null;
	/**
	 *  the computation which creates isosurfaces for selected molecular orbitals
	 */
	SurfaceComputationVtkToVrml surface_computation = null;
	/**
	 *  the panel used to edit isosurface computation preferences
	 */
	Panel surface_editor = null;
	/**
	 *  monitors computation progress
	 */
	ComputationProgress progress_monitor = null;
	/**
	 *  the 3D viewer of the molecule; null if it could not be created
	 */
	VtkMoleculeViewer moleculeViewer = null;
	/**
	 *  the 'facade' class to keep synch the applet ui with the other ones
	 */
	MolAngEditor facade = null;

	/**
	 *  Creates a new MolViewer object.
	 */
	public MolViewer() {
		System.out.println("MolViewer()");
	}

	/**
	 * The directory given here becomes the file dialog's starting directory; a null leaves the
	 * dialog's own default in place.
	 */
	public MolViewer(String dir) {
		System.out.println("MolViewer(" + dir + ")");
		this.dir = dir;
	}

	public void setitallup() {
		setitallup(false);
	}

	/**
	 * Builds and wires every component. It must run once before the panel is shown, since
	 * actionPerformed uses dialog and facade created here.
	 */
	public void setitallup(boolean using_netscape) {
		System.out.println("MolViewer.setitallup( using_netscape:" + using_netscape + " )");
		new vtkPanel();
		tf = new TextField("", 40);
		b = new Button("Input Molecule");
		dialog = null;
		/* classes involved in ehmo computation */
		energy_meter = new EnergyMeter();
		diagram = new EnergyLevelDiagram();
		// The selection editor comes from the diagram, so the diagram has to exist first.
		selection_editor = diagram.getSelectionMode().getEditor();
		/* classes involved with surface creation */
		surface_computation = null;
		surface_editor = null;
		progress_monitor = new ComputationProgress();
        // Catching Error as well as Exception lets a native link failure leave moleculeViewer null
        // instead of aborting setup; every later use checks for null.
        try {
			System.err.print("calling new VtkMoleculeViewer()...");
			moleculeViewer = new VtkMoleculeViewer();
			System.err.println("Success!");
		} catch ( Exception e ) {
			System.err.println("Failure. ");
			e.printStackTrace();
		} catch ( Error e ) {
			System.err.println("Error.");
			e.printStackTrace();
		}
		facade = new MolAngEditor();
		/* connect the components up */
		ehmo = new EhmoComputation();
		ehmo.setDebugOutput(false);  // for thread debugging purposes, set to true
		ehmo.setUsingNetscape(using_netscape);
		// Number of iterations for the energy computation.
		ehmo.setNumIterations(50);   // for debugging purposes, can be lower to speed up calculation. should be about 50?
		ehmo.addComputationListener(energy_meter);
		ehmo.addComputationListener(diagram);
		if ( moleculeViewer != null )
			ehmo.addComputationListener(moleculeViewer);
		/* connect the file dialog to the listeners of new molecules */
		dialog = new MoleculeFileDialog();
		dialog.setUsingNetscape(using_netscape);
		// Keeps the dialog's built-in default when no directory was given.
		if (dir != null)
			dialog.setDirectory(dir);
		dialog.addMoleculeListener(ehmo);
		if ( moleculeViewer != null )
			dialog.addMoleculeListener( moleculeViewer );
		facade.addMoleculeListener(ehmo);
		if ( moleculeViewer != null )
			facade.addMoleculeListener( moleculeViewer );
		/* connect the surface computation up with the surface preferences editor */
		surface_computation = new SurfaceComputationVtkToVrml();
		surface_computation.setUsingNetscape(using_netscape);
		surface_computation.getSurfacePreferences().setShowBoundingBox(true);
		surface_editor = surface_computation.getSurfacePreferences().getEditor();
		/*** for debugging purposes, let's spew the mesh surface data to a file ***/
		surface_computation.setFileName("output_test.wrl");
		surface_computation.addProgressListener(progress_monitor);
		new SurfaceSelector(diagram,surface_computation);
		if ( moleculeViewer != null )
			System.out.println("Warning: MolViewer.setitallup. surface_computation API has changed!");
		System.out.println("Warning: MolViewer.setitallup. surface_computation API has changed!");
		/* sets the widgets into containers and adds them all */
		/* use SansSerif font to make packing the frame sane */
		setFont( new Font("SansSerif", Font.PLAIN, 12) );
		setForeground( ColorUtil.foreground );
		setBackground( ColorUtil.background );
		b.addActionListener(this);
		setLayout(new BorderLayout());
		// put the diagram inside a scroll pane so that it can be scrolled
		ScrollPane ruler_viewport = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		ruler_viewport.add(new DoubleBufferedPanel(diagram));
		Panel toolPanel = new Panel();
		toolPanel.add(tf);
		toolPanel.add(b);
		Panel sw = new Panel();
		sw.setLayout(new BorderLayout());
		sw.add("Center", ruler_viewport);
		sw.add("East", energy_meter);
		sw.add("South", facade.getUI() );
		Panel sw2 = new Panel();
		// Three rows, top to bottom in add order: progress, orbital selection, surface
		// preferences.
		sw2.setLayout(new GridLayout(3,1));
		sw2.add(progress_monitor);
		sw2.add(selection_editor);
		sw2.add(surface_editor);
		if ( moleculeViewer != null ) {
		}
		setFont( new Font("SansSerif", Font.PLAIN, 12) );
		add("North", toolPanel);
		add("Center", sw);
		// The East region stays empty when the 3D viewer could not be created.
		if ( moleculeViewer != null )
			add("East", moleculeViewer.getPanel() );
		add("South", sw2);
	}

	/**
	 * Only the input button is registered, so any action opens the file dialog, which blocks until
	 * the user closes it.
	 */
	public void actionPerformed(ActionEvent e) {
		dialog.inputMolecule();
		Molecule m = dialog.getMolecule();
		// getMolecule keeps the last successfully parsed molecule, so a cancel or a failed load
		// shows the previous molecule again; this text appears only if nothing has loaded yet.
		if ( m == null )
			tf.setText("No molecule selected.");
		else {
			tf.setText("" +m);
			// Only three-atom molecules go to the facade, which receives atom 2 first, then atoms
			// 1 and 3. Any other size clears it so it does not keep showing an earlier molecule.
			if ( m.numAtoms() == 3 ) {
				facade.setMolecule( m );
				facade.setAtoms( m.atomAt(2), m.atomAt(1), m.atomAt(3) );
			} else
				facade.setMolecule( (Molecule)null );
		}
	}

	/**
	 * provide a simply test harness of the GUI diagram that also shows it's capabilities
	 */
	public static void main(String arg[]) {
		new vtkPanel();
		String dir = "pdb_files";
		// The first command line argument, if any, replaces the default directory.
		if ( arg.length >= 1 )
			dir = arg[0];
		MolViewer mv = new MolViewer(dir);
		mv.setitallup(false);
		Frame f = new Frame("Molecule Explorer Test");
		f.addNotify();
		f.add(mv);
		f.pack();
		f.show();
		// Closing the window ends the whole JVM.
		f.addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
                }
            }
        );
	}
}
