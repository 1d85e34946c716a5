/*
 * Connects an EnergyLevelDiagram to a SurfaceComputation. A change in the diagram's selection
 * chooses the function to compute and restarts the computation. A change to the computation's
 * surface preferences (isoval or dimensions) restarts it with its current function. Each setter
 * detaches this object from the previous diagram or computation before attaching to the new one,
 * so only the current pair triggers restarts.
 */
package edu.bu.qsad.viewer3d;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import qsad.components.EnergyLevelDiagram;
import qsad.math.FamplitudeList;
import qsad.math.FdensityList;
import qsad.math.Ftotal;
import qsad.math.Orbital;
import qsad.types.Subshell;

/*
** The SurfaceSelector class listens to an EnergyLevelDiagram and to the
** SurfacePreferences of a SurfaceComputation and restarts the computation
** when they change.
*/
public class SurfaceSelector implements ItemListener,
					PropertyChangeListener {

	EnergyLevelDiagram theDiagram;
	SurfaceComputation theComputation;

	//-----------------------------------------

	public void setEnergyLevelDiagram(EnergyLevelDiagram theDiagram)  {
		// Unregisters from the old diagram and its selection mode so the old diagram no longer
		// triggers restarts; the new diagram must be non-null, because it is dereferenced right
		// after.
		if (this.theDiagram != null) {
			this.theDiagram.removeItemListener((ItemListener)this);
			this.theDiagram.getSelectionMode().removePropertyChangeListener(this);
		}
		this.theDiagram = theDiagram;
		this.theDiagram.addItemListener((ItemListener)this);
		this.theDiagram.getSelectionMode().addPropertyChangeListener(this);
	}

	public void setSurfaceComputation(SurfaceComputation theComputation) {
		if (this.theComputation != null) {
			this.theComputation.getSurfacePreferences().removePropertyChangeListener(this);
		}
		this.theComputation = theComputation;
		this.theComputation.getSurfacePreferences().addPropertyChangeListener(this);
	}
	
	//-----------------------------------------

	public SurfaceSelector(EnergyLevelDiagram diagram, SurfaceComputation computation) {
		setEnergyLevelDiagram(diagram);
		setSurfaceComputation(computation);
	}

	//-----------------------------------------

	public synchronized void itemStateChanged(ItemEvent e) {
		System.out.println("Error: SurfaceSelector.itemStateChanged not working. Watch out!");
		if (e.getSource() == theDiagram) {
			// hand the selection on: subshells, or orbitals as amplitude or density
			Object[] selected = theDiagram.getSelectedObjects();
			// Subshell selections never use amplitude, so the flag is forced false for them; for
			// orbitals the diagram's selection mode decides. The instanceof test checks the
			// runtime array type the diagram returns.
			boolean amplitude = !(selected instanceof Subshell[]) && theDiagram.getSelectionMode().displayAmplitude();
			theComputation.getSurfacePreferences().displayAmplitude = amplitude;
			if (selected instanceof Subshell[])
				theComputation.setFxyz(new Ftotal((Subshell[]) selected));
			else if (amplitude)
				theComputation.setFxyz(new FamplitudeList((Orbital[]) selected));
			else
				theComputation.setFxyz(new FdensityList((Orbital[]) selected));
			// The preferences flag is set before the new function and the restart, so the run sees
			// a matching displayAmplitude value.
			theComputation.start();
		}
	}
		
	//-----------------------------------------

	public void propertyChange(PropertyChangeEvent evt) {
		String propertyname = evt.getPropertyName();
		// Both isoval and dimensions rerun the computation with its current function; any other
		// property name is ignored.
		if (propertyname.equals("isoval")) {
			theComputation.start();
		} else if (propertyname.equals("dimensions")) {
			theComputation.start();
		} else if (propertyname.equals("SelectionMode")) {
			// fired by the diagram's selection mode; nothing to do here.
		}
	}
}
