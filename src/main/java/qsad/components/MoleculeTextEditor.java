/*
 * Edits one molecule as PDB-format text in an AWT panel. "Update Text" writes the current molecule
 * into the text area through ParsePDB.output. "Update Display" parses the text into a new Molecule
 * through ParsePDB.input, makes it current and posts a MoleculeEvent to the registered listeners.
 * The MoleculeViewer methods follow a single-molecule model: indexed and multi-molecule calls map
 * onto the one molecule or do nothing. Incoming moleculeChanged events replace the molecule and
 * rewrite the text.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringBufferInputStream;
import java.util.Vector;

import qsad.types.Molecule;
import qsad.types.ParsePDB;

public class MoleculeTextEditor extends Panel 
	implements Serializable, MoleculeViewer, MoleculeListener {

  /**
   * Starts as an empty Molecule rather than null, so isCopacetic reports true until a null
   * molecule is set.
   */
  protected Molecule theMolecule = new Molecule();

  protected TextArea textarea;
  protected Button updateButton;
  protected Button molToTextButton;
  protected Button textToMolButton;
  
  /**
   * Sample PDB block that is shown as the starting text and as a format guide: three ATOM records,
   * then CONECT records where atom 1 links to atoms 2 and 3, ending with END.
   */
  private final static String guidetext =
				       "ATOM      1  O   UNK     1       0.000   0.000   0.000  1.00  0.000\n"+
				       "ATOM      2  H   UNK     1      -0.760  -0.584   0.000  1.00  0.000\n"+
				       "ATOM      3  H   UNK     1       0.760  -0.584   0.000  1.00  0.000\n"+
				       "CONECT    1    2    3\n"+
				       "CONECT    2    1\n"+
				       "CONECT    3    1\n"+
				       "END";
  
  public MoleculeTextEditor() {
    // A monospaced font keeps the fixed-width PDB columns lined up while editing.
    Font font = new Font("Monospaced", Font.PLAIN, 12);
    setFont(font);

    TextArea guide = new TextArea(guidetext, 2, 80);
    guide.setFont(font);
    guide.setEditable(false);
    
    textarea = new TextArea(guidetext, 2, 80);
    textarea.setFont(font);
    textarea.setEditable(true);

    updateButton = new Button("Update");
    
    Panel compound = new Panel();
    compound.setLayout(new GridLayout(2,1,4,4));
    compound.add(guide);
    // textarea is reassigned here. This 20-row area is the instance that MolToTextArea and
    // TextAreaToMol read and write.
    textarea = new TextArea(guidetext, 20, 80);
    compound.add(textarea);

    Panel buttons = new Panel();
    buttons.setLayout(new FlowLayout());

    Button UpdateDisplay = new Button("Update Display");
    UpdateDisplay.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
	  // The text is parsed first, so the event carries the newly parsed molecule and not the
	  // previous one.
	  TextAreaToMol();
	  postMoleculeEvent(new MoleculeEvent(this, theMolecule));
	}
      }
		       );
    buttons.add(UpdateDisplay);

    Button ChangeText = new Button("Update Text");
    ChangeText.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
	  // Regenerates the text from theMolecule, which discards any unapplied edits in the area.
	  MolToTextArea();
	}
      }
		       );
    buttons.add(ChangeText);


    setLayout(new BorderLayout());
    // Uses the string-constraint form of add, so the text area fills the center and the button row
    // sits below it.
    add("Center", textarea);
    add("South", buttons);

  }

  /** MoleculeViewer interface methods */

  public boolean isCopacetic() {
    // Only checks for a non-null molecule. Whether the molecule has any atoms is not checked.
    return (theMolecule != null);
  }
  
  public boolean multipleMoleculesEnabled() {
    return false;
  }

  public int getNumMolecules() {
    return 1;
  }

  public int getNumVisibleMolecules() {
    return 1;
  }

  /**
   * Refreshes the text but posts no event, so a molecule arriving through moleculeChanged is not
   * echoed back to listeners.
   */
  public void setMolecule(Molecule aMol) {
    theMolecule = aMol;
    MolToTextArea();
  }

  public Molecule getMolecule() {
    return theMolecule;
  }
  
  /**
   * Replaces the current molecule instead of adding a second one.
   */
  public void addMolecule(Molecule aMol) {
    setMolecule(aMol);
  }
  
  public void removeMolecule(Molecule aMol) {
    //... disabled
  }
  
  public void removeAllMolecules() {
    //... disabled
  }

  public void setMolecules(Molecule[] aMols) {
    //... disabled
  }

  /**
   * Always a one-element array, whose element may be null if a null molecule was set.
   */
  public Molecule[] getMolecules() {
    Molecule[] mols = new Molecule[1];
    mols[0] = theMolecule;
    return mols;
  }

  /**
   * The index is ignored; any index replaces the single molecule.
   */
  public void setMolecule(int idx, Molecule aMol) {
    setMolecule(aMol);
  }

  /**
   * The index is ignored; every index returns the same molecule.
   */
  public Molecule getMolecule(int idx) {
    return theMolecule;
  }

  public void showMolecule(Molecule aMol) {
    //... do nothing
  }

  public void hideMolecule(Molecule aMol) {
    //... do nothing
  }

  public void showMolecules(Molecule[] mols) {
    //... do nothing
  }

  public void hideMolecules(Molecule[] mols) {
    //... do nothing
  }

  public void showAllMolecules() {
    //... do nothing
  }

  public void hideAllMolecules() {
    //... do nothing
  }
  
  // -----------------------------------------------------------

  /* setup and process MolEvents  */
  private Vector molEventListeners = new Vector();
    
  /**
   * A listener that is already registered is not added again, so it gets each event once.
   */
  public synchronized void addMoleculeListener(MoleculeListener l) {
    if (!molEventListeners.contains(l)) {
      molEventListeners.addElement(l);
    }
  }

  public synchronized void removeMoleculeListener(MoleculeListener l) {
    if (molEventListeners.contains(l)) {
      molEventListeners.removeElement(l);
    }
  }

  /**
   * The listener list is copied under the lock and the callbacks run outside it. Listeners can
   * therefore register or unregister during dispatch without changing this loop.
   */
  public void postMoleculeEvent(MoleculeEvent molEvent) {
    Vector listeners;
    synchronized (this) {
      listeners = (Vector)molEventListeners.clone();
    }
    int n = listeners.size();
    for (int i=0; i<n; i++) {
      MoleculeListener l = (MoleculeListener)listeners.elementAt(i);
      // Skipping this editor keeps its own events from coming back into moleculeChanged and
      // setMolecule.
      if (l != this) {
	l.moleculeChanged(molEvent);
      }
    }
  }

  /**
   * Takes the event's molecule as current and rewrites the text from it.
   */
  public void moleculeChanged(MoleculeEvent e) {
    System.err.println(" MolTextEditor: processing moleculeChanged event.");
    setMolecule(e.getMolecule());
  }

  /**
   * The whole PDB text is built in a buffer first, then replaces the area's contents in one
   * setText.
   */
  protected void MolToTextArea() {
    textarea.setText("writing pdb format for molecule...");
    StringBuffer pdbBuf = new StringBuffer();
    ParsePDB.output(pdbBuf, theMolecule);
    textarea.setText("writing pdb format for molecule...Done.");
    textarea.setText(pdbBuf.toString());
  }

  /**
   * Each parse fills a new Molecule, so atoms from an earlier parse are never merged in.
   */
  protected void TextAreaToMol() {
    Molecule newmol = new Molecule();
    StringBufferInputStream stream = new StringBufferInputStream(textarea.getText());
    try {
      // If ParsePDB.input throws an IOException, only a message is printed. newmol, holding
      // whatever was read before the error, still becomes current below.
      ParsePDB.input(newmol, stream);
    } catch (IOException x) {
      System.err.println("Invalid input stream for ParsePDB.");
    }
    if (newmol != null) {
      theMolecule = newmol;
    }
  }



}
