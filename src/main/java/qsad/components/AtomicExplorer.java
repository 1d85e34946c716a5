package qsad.components;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ptolemy.plot.PlotBox;

import qsad.math.AtomicOrbital;
import qsad.math.Orbital;
import qsad.math.Point3D;
import qsad.math.rhf.RHFelement;
import qsad.types.Atom;
import qsad.types.ElectronConfiguration;

/**
Provide a window for viewing Atomic Orbitals and Slater Determinants
in a QChemWindow environment. 
*/

public class AtomicExplorer extends QChem 
  implements AtomListener, ItemListener {
    
  /**
     The atom for whom the AtomQChem displays data.
     AE is designed to display just a single atom.
  */
  Atom selected_atom = null;
  
  /** An Atom Source, will be passed to the select atom dialog.*/
  AtomSource atomSource = null;
  
  /** The minimum energy level of Hydrogen. */
  int hy_minShellNumber = 1;
  
  /** The maximum energy level of Hydrogen. */
  int hy_maxShellNumber = 4;
  
  /** interacts via a choice box to pick the right selection tool. */
  Choice selectionMode;
	
  /**
   * The default atom is hydrogen (Z = 1) at the origin.
   */
  public AtomicExplorer() {
    this(new Atom(1, 0.0, 0.0, 0.0));
  }
  
  /** create a new one with an atom */
  public AtomicExplorer(Atom atom) {
    super();
    setTitle("AtomicExplorer");
    
    eld.alignLeft();
    // Same window as the non-hydrogen case in setAtomicNumber; it is replaced there once the
    // atomic number is known.
    eld.setValueRange(-55, 0);
    eld.setLabelModifiers(16944);
    eld.selectSingleOrbital();
    // for hydrogen, a selected orbital holds one electron
    // and a deselected orbital is emptied
    eld.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e) {
        // selected_atom is dereferenced here, so no diagram event may fire before setAtomicNumber
        // has run. For other atoms the occupancies stay as the configuration set them.
        if (selected_atom.getZ() == 1 && e.getItem() instanceof Orbital) {
          Orbital orbital = null;
          if (e.getItem() instanceof Orbital ){ orbital = (Orbital)e.getItem(); }
          if (e.getStateChange()==ItemEvent.DESELECTED) {
            orbital.setOcc(0);
          } else {
            orbital.setOcc(1);
          }
        }
        // The slice is redrawn on every selection change, whatever the atom.
        updateSlice();
      }
    });
    
    scaleManual();
	  
    addNotify();
    // Must come before setAtomicNumber, whose hydrogen branch builds the configuration from these
    // levels.
    setHyEnergyLevels(hy_minShellNumber, hy_maxShellNumber);
    // Creates selected_atom, which is null until this call. Only the atomic number of the passed
    // atom is used.
    setAtomicNumber(atom.getZ());
    
    // add some selections to pick how to select that stuff
    selectionMode = new Choice();
    // The order of entries must match the case indices in itemStateChanged.
    selectionMode.add("Single Orbital");
    selectionMode.add("Multiple Orbital");
    selectionMode.addItemListener(this);
    Container c = new Panel();
    c.setLayout(new FlowLayout());
    c.add(new Label("Selection Mode:"));
    c.add(selectionMode);
    selectionPanel.add(c);
    
    eldScrollPane.setSize(eld.getPreferredSize());
    // initialize the atom source
    atomSource = new AtomSource();
    // Atom events from the source reach atomZChanged, which rebuilds the diagram.
    atomSource.addAtomListener(this);
    
    invalidate();
    validate();
  	
  }
	
  /** ItemEvent handler for controlling the selection parameter */
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() == selectionMode) {
      switch(selectionMode.getSelectedIndex()) {
        case 0: //"Single Orbital":
          // clear the configuration before changing the selection tool
          eld.getConfig().removeAllElectrons();
          eld.selectSingleOrbital();
          updateSlice();
          break;
        case 1: //"Multiple Orbital":
          eld.getConfig().removeAllElectrons();
          eld.selectMultipleOrbital();
          updateSlice();
          break;
        	
        case 2: //"Single Subshell":
          eld.getConfig().removeAllElectrons();
          eld.selectSingleSubshell();
          // Subshell and all-occupied modes switch the display to density.
          setTypeDensity();
          updateSlice();
          break;
        case 3: //"Multiple Subshell":
          eld.getConfig().removeAllElectrons();
          eld.selectMultipleSubshell();
          setTypeDensity();
          updateSlice();
          break;
        case 4: //All Occupied Subshell":
          eld.getConfig().removeAllElectrons();
          eld.selectAllOccupied();
          setTypeDensity();
          updateSlice();
          break;
        case 5: //"Disable Selection":
          // Unlike the other modes, the configuration is kept as is.
          eld.disableSelect();
          updateSlice();
          break;
        	
      }
    }
  }
  
  public void displaySelectedRadii() {
    if (displayAtomicRadius) {
      // display the atomic radius as a radius
      double rv = RHFelement.getCovalentRadius(selected_atom.getZ());
      sv.setShowCircleSelected(true);
      sv.setCircleSelectedRadius(new double[] { rv },
                                 new Point3D[] { new Point3D(0,0,0) }); 
      sv.setCircleSelectedLabel("Atomic Radius");
    } else if (displayExpectedRadius) {
      Object[] obj = eld.getSelectedObjects();
      // An expected radius needs exactly one selected item. With none or several, the circle list
      // is emptied; a single non-atomic orbital leaves the circle unchanged.
      if (obj.length == 1) {
        if (obj[0] instanceof AtomicOrbital) {
          double rv = ((AtomicOrbital)obj[0]).getAverageRadius();
          sv.setShowCircleSelected(true);
          sv.setCircleSelectedRadius(new double[] { rv },
                                     new Point3D[] { new Point3D(0,0,0) }); 
          sv.setCircleSelectedLabel("Expected Radius");
        }
      } else {
        sv.setCircleSelectedRadius(new double[] { },
                                   new Point3D[] { }); 
      }
    } else {
      sv.setShowCircleSelected(false);
      sv.setCircleSelectedRadius(new double[] { },
                                 new Point3D[] { }); 
      sv.setCircleSelectedLabel("");
    }
  }
  
	
  /**
     Set the energy levels desired for a Hydrogen diagram.
     Useful for viewing excited and non-excited states.
  */
  public void setHyEnergyLevels(int minLevel, int maxLevel) {
    // The values are only stored. No range check is made, and they take effect on the next
    // setAtomicNumber with z 1.
    hy_minShellNumber = minLevel;
    hy_maxShellNumber = maxLevel;
  }

  /**
     Get the maximum energy level for Hydrogenic Orbitals
  */
  public int getHyMaxEnergyLevel() {
    return hy_maxShellNumber;
  }

  /**
     Get the minimum energy level for Hydrogenic Orbitals
  */
  public int getHyMinEnergyLevel() {
    return hy_minShellNumber;
  }

  /** set the atomic number and update the energy level diagram. */
  public void setAtomicNumber(int z) {
    if (selected_atom == null) {
      selected_atom = new Atom(z, 0, 0, 0);
    } else {
      selected_atom.setZ(z);
    }
    
    eldLabel.setText("Energy Levels for "+selected_atom.getName());
    // The selection is cleared before the configuration is replaced.
    eld.deselectAll();
    if (z == 1) {
      // Hydrogen uses a narrower energy window (-14 to 0) than other atoms (-55 to 0).
      eld.setValueRange(-14, 0);
      setConfig(ElectronConfiguration.getHydrogenicConfiguration(hy_minShellNumber,
                                                                 hy_maxShellNumber));
    } else {
      eld.setValueRange(-55, 0);
      setConfig(ElectronConfiguration.getGroundConfiguration(selected_atom.getZ()));
    }

    eld.invalidate();
    eld.validate();
    eld.repaint();
    updateSlice();
  }
  
	
	
  /**
     Get the atomic number
  */
  public int getAtomicNumber() {
    return selected_atom.getZ();
  }
  
  /** 
      Display the current plot. (pop up a radial function dialog with
      radial function info. 
  */
  public void displayRadialPlot(AtomicOrbital orbital) {
    updateRadialPlot(new Frame());
  }

  public void updateRadialPlot(Frame f) {
    Object[] selected = eld.getSelectedObjects();
    // A plot is drawn only when exactly one AtomicOrbital is selected; every other case shows a
    // modal alert.
    if(selected.length <= 0) {
      AlertDialog b = new AlertDialog(this, "Alert!", true);
      b.setMessage("Radial Plot: No orbitals selected.\nSelect an orbital from the Energy Level Diagram.\nThen Display Radial Plot.");
      b.showit();
    } else if (selected.length > 1) {
      AlertDialog b = new AlertDialog(this, "Alert!", true);
      b.setMessage("Radial Plot: Too many orbitals selected.\nThis plot can only display one radial function at a time.\nSelect a single orbital from the Energy Level Diagram.\nThen Display Radial Plot.");
      b.showit();
    } else if (!(selected[0] instanceof AtomicOrbital)) {
      AlertDialog b = new AlertDialog(this, "Alert!", true);
      b.setMessage("Radial Plot: Selected orbital is not an Atomic Orbital.\nThis plot is only available for an Atomic Orbital.\nSelect a single atomic orbital from the Energy Level Diagram.\nThen Display Radial Plot.");
      b.showit();
    } else {
      AtomicOrbital orbital = (AtomicOrbital)selected[0];
      RadialPlot rp = new RadialPlot(orbital.getRadial());
      // sd_type 1 is the density display
      rp.setDensity(sd_type == 1);	
      ((PlotBox)rp).setButtons(true);
      String label = "R"+orbital.getN()+Orbital.LtoChar(orbital.getL());
      if (sd_type == 1) {
        label = "("+label+")^2";
      }
      ((PlotBox)rp).setTitle(label+" for "+selected_atom.getSymbol());
      ((PlotBox)rp).setYLog(false);
      ((PlotBox)rp).setXLabel("distance (A)");
      if (sd_type == 1) {
        ((PlotBox)rp).setYLabel("density");
      } else {
        ((PlotBox)rp).setYLabel("amplitude");
      }
      // The x axis spans the same radius as the slice view.
      rp.setXRange(0, sd_radius);
      ((PlotBox)rp).setForeground(ColorUtil.fossilbone);
      ((PlotBox)rp).setBackground(ColorUtil.slategrey);
      f.setTitle("Radial Plot");
      f.setSize(400,300);
      f.setLayout(new BorderLayout());
      f.add("Center", rp);
      // Each call gets a new Frame, and closing disposes it.
      f.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          e.getWindow().dispose();
        }
      });
      f.show();
    }
  }
  ////////////////
  //// atom event methods
  public void atomChanged(AtomEvent e) { }
	
  public void atomZChanged(AtomEvent e) {
    // when and only when the z value changes, change it.
    setAtomicNumber(e.getAtom().getZ());
  }
	
  public void atomLocChanged(AtomEvent e) { }
	
  
  ////////////////
  // support new menu addition
  protected void buildDefaultMenu(MenuBar mbar) {
    MenuItem m;

    // control the hydrogen energy levels
    m = new MenuItem("Energy Levels for Hydrogen ...");
    m.addActionListener(new ActionListener () {
      public void actionPerformed(ActionEvent evt) {
        // The dialog starts from the current hydrogen level range.
        EnergyLevelDialog e = new EnergyLevelDialog(AtomicExplorer.this,
                                                    hy_minShellNumber,
                                                    hy_maxShellNumber);
      }
    });
    editMenu.add(m);

    m = new MenuItem("Set Atom");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        SelectAtomDialog d = new SelectAtomDialog(selected_atom, AtomicExplorer.this, false);
        d.setAtomSource(atomSource);
        d.showit();
      }
    });
    editMenu.add(m);

    m = new MenuItem("Radial Plot");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updateRadialPlot(new Frame());
      }
    });
    displayMenu.add(m);

    m = new MenuItem("Isosurface");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { 
        displayIsosurface();
      }
    });
    displayMenu.add(m);
    
    // show the xy plane
    setPlaneOrientation(2);
  }

  public void displayIsosurface() {
    // Debug mode leaves the isosurface parameters untouched. Otherwise only hydrogen gets fixed
    // values: isovalue 0.002 for amplitude, 0.00000085 for density, radius 20.
    if (enableDebug) {
      super.displayIsosurface();
    } else {
      if (selected_atom.getZ() == 1) {
        // sd_type 0 is the amplitude display
        if(sd_type == 0) {
          params2.setIsovalue(0.002F);
        } else {
          params2.setIsovalue(0.00000085F);
        }
        params2.setRadius(20);
      } 
      super.displayIsosurface();
    }
  }
  
  public static void main(String args[]) {
    FrameList list = new FrameList();
    AtomicExplorer a = new AtomicExplorer();
    if (args.length > 0) {
      // debug is on if the first argument is "t"
      if (args[0].equals("t")) {
        a.enableDebug = true;
      }
    }
    list.addFrame(a);
    a.pack();
    a.setVisible(true);
  }
}
