/*
 * Reacts to selection changes on an energy level diagram. Each change passes the diagram's
 * selection mode and selected objects to the slice computation, and hands the slice view the
 * average radius and location of each selected atomic orbital as circles. The computation is
 * started last. displaySelectedRadii clears those circles.
 */
package edu.bu.qsad.viewer2d;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.components.EnergyLevelDiagram;
import qsad.math.AtomicOrbital;
import qsad.math.Point3D;

/**
 * selects slices, by receiving signals from the diagram.
 */
public class SliceSelector implements ItemListener{
    EnergyLevelDiagram diagram;
    SliceComputation sliceComputation;
    SliceView sliceView;
    
    public SliceSelector (EnergyLevelDiagram diag, SliceComputation slcompute,
			  SliceView slview ) {
	this.diagram=diag; this.sliceComputation=slcompute; this.sliceView=slview; 
	// Registering here makes itemStateChanged run on every diagram item event from construction
	// onward.
	this.diagram.addItemListener( this );

    }
    public synchronized void itemStateChanged( ItemEvent e ) { 
	Object[] selObj = diagram.getSelectedObjects();
	sliceComputation.setSelectionMode( diagram.getSelectionMode() );
	sliceComputation.setSelectedItems( selObj );
	// Arrays are sized for all selected objects, but only the first actual slots get filled; for
	// example, three selections with one orbital give actual 1.
	double[] avrg_radius = new double[ selObj.length ];
	Point3D[] locs = new Point3D[ selObj.length ];
	int actual = 0;
	for ( int i=0; i<selObj.length; i++ ) {
	    if ( selObj[i] instanceof AtomicOrbital ) {
		AtomicOrbital orbital = (AtomicOrbital)selObj[i];
		actual++;
		avrg_radius[actual-1] = orbital.getAverageRadius();
		locs[actual-1] = orbital.getLoc();
	    }
	}
	// The trimmed copies give the radius and location arrays equal length, which the view's circle
	// loops index in parallel.
	double[] _avrg_radius = new double[actual];
	Point3D[] _locs = new Point3D[actual];
	System.arraycopy(avrg_radius, 0, _avrg_radius, 0, actual);
	System.arraycopy(locs, 0, _locs, 0, actual);
	sliceView.setShowCircleSelected( true );
	sliceView.setCircleSelectedRadius( _avrg_radius, _locs );
	sliceView.setCircleSelectedLabel( "Average Radius" );
	sliceComputation.start();
    }

    /**
     * make the SliceView hide the radius information.
     */
    public void displaySelectedRadii(){
	sliceView.setShowCircleSelected( false );
	// Empty arrays rather than null make the view's circle loops run zero times.
	sliceView.setCircleSelectedRadius( new double[0], new Point3D[0] );
	sliceView.setCircleSelectedLabel( "" );
    }
}
