package qsad.components;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;

import qsad.types.Molecule;
import qsad.types.ParsePDB;

/**
 * a simple filename dialog that allows inputting of a molecule file
 * from a filename
 *
 */
public class MoleculeFileDialog {
	/**
	 * used to indicate we are using netscape, which may mean that
	 * jar privileges need to be asked for.
	 */
	protected boolean using_netscape = false;
	/**
	* dispatches molecule events to the registered listeners
	*/
	MoleculeSource molecule_src = new MoleculeSource();
	/**
	* the current molecule, which may be null if no molecule is loaded.
	*/
	protected Molecule theMolecule = null;
	/**
	 * the directory
	 */
	protected String theDirectory = "pdbfiles";

	/**
	 * sets whether we are running inside Netscape
	 */
	public void setUsingNetscape(boolean using_netscape) { this.using_netscape = using_netscape; }

	public void addMoleculeListener( MoleculeListener ml ) {
		molecule_src.addMoleculeListener( ml );
	}

	public void removeMoleculeListener( MoleculeListener ml ) {
		molecule_src.removeMoleculeListener( ml );
	}

	/**
	 * Every event fired from here is of type NEW, with this dialog as its source.
	 */
	private void newMolecule( Molecule m ) {
		MoleculeEvent me = new MoleculeEvent( this, m, MoleculeEvent.NEW );
		molecule_src.fireMoleculeEvent(me);
	}

	/**
	 *  returns the current molecule, or null if none is loaded
	 */
	public Molecule getMolecule() {  return theMolecule;  }

	/**
	 * sets the directory that will be used when the loadfile button is pressed
	 */
	public void setDirectory( String d ) {
		theDirectory =d;
	}

	/*
	* shows a file dialog and loads the chosen PDB file
	*/
	public void inputMolecule() {
		String fileName; // just the name of the file without the directory path
		String fullFileName;

		// The FileDialog needs a Frame parent. pack() gives this otherwise unused frame a native
		// peer first.
		Frame f = new Frame();
		f.pack();
		FileDialog fdlg= new FileDialog( f, "Load PDB File", FileDialog.LOAD );
		fdlg.setDirectory( theDirectory );
		// Some platforms ignore a FilenameFilter, so other names can still be chosen.
		fdlg.setFilenameFilter(
			new FilenameFilter() {
				public boolean accept(File dir, String filename) {
					return( filename.endsWith(".pdb") );
				}
			}
		);
		fdlg.show();
		// Null when the user cancels, in which case nothing changes.
		fileName = fdlg.getFile();
		if ( fileName != null ) {
			// A name without .pdb is only reported, and the file is still read below.
			if ( !fileName.endsWith(".pdb") ) System.err.println( "MoleculeFileDialog.Error: "+ fileName + " doesn't end with .pdb." );
			{
				String dir = fdlg.getDirectory(); // returns the path
				// Plain concatenation relies on the directory ending in a separator, e.g.
				// "pdb_files/" + "h2o.pdb".
				fullFileName = new String( dir + fileName );
				try {
				  if ( using_netscape ) {
					}
					// theMolecule is replaced and listeners are notified only after a parse
					// succeeds. On any exception the previous molecule stays current.
					theMolecule = ParsePDB.input( new FileInputStream( fullFileName ) );
					newMolecule( theMolecule );	
				} catch ( IOException ioe1 ) {
					System.err.println("IOException loading file "+ ioe1.getMessage() );
				} catch ( Exception e ) {
					System.out.println("Failure.");
					System.err.println("Exception parsing pdb file "+ e.getMessage() );
				}
			}
		}
        return;
	}

}
