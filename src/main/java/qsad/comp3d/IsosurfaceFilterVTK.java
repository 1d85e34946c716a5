package qsad.comp3d;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;

import qsad.math.Complex;
import qsad.math.MolecularOrbital;
import qsad.math.Orbital;
import qsad.math.WaveFunction;
import qsad.types.ElectronConfiguration;
import qsad.types.Subshell;
import qsad.types.Surface;
import qsad.types.VrmlSurface;

import vtk.vtkPanel;

import vtk.vtkActor;
import vtk.vtkAxes;
import vtk.vtkContourFilter;
import vtk.vtkFloatArray;
import vtk.vtkPolyDataMapper;
import vtk.vtkRenderWindow;
import vtk.vtkRenderer;
import vtk.vtkStripper;
import vtk.vtkStructuredPoints;
import vtk.vtkStructuredPointsReader;
import vtk.vtkStructuredPointsWriter;
import vtk.vtkTriangleFilter;
import vtk.vtkVRMLExporter;

/**
   IsosurfaceFilter based on the vtk libraries.
   The scalar dataset is computed from the parameters, contoured by a
   vtkContourFilter and exported as a VrmlSurface.
*/
public
class IsosurfaceFilterVTK
extends IsosurfaceFilter
implements Serializable
{
    static final long serialVersionUID = 5943661493520354290L;

	/**
	 * Static, so the library load is tried once per JVM and every instance shares the result.
	 */
	protected static boolean try_to_load_vtk = true; // try only once, if at all
	protected static boolean vtkenabled = false;
	public static boolean vtkEnabled() { return vtkenabled; }

	private boolean loadTheLibrary()
	{
		if ( try_to_load_vtk == true )
		{
			try_to_load_vtk = false;
			try {
				System.out.println("IsosurfaceFilterVTK: loading vtk library. ");
				// Constructing a vtkPanel pulls in the native vtk libraries. An
				// UnsatisfiedLinkError here means they are not available.
				new vtkPanel();
				vtkenabled = true;
				System.out.println("IsosurfaceFilterVTK: loaded vtk library.");
				return true;
			}
			catch ( UnsatisfiedLinkError e )
			{
				vtkenabled = false;
				System.err.println("IsosurfaceFilterVTK: vtk library not available.");
			}
			return false;
		}
		return vtkenabled;
	}


    /**
     * Amplitudes whose magnitude is at or below this are written as exactly 0.
     */
    public static final double ZERO = 1.19e-07;

    protected boolean debugOutput = false; // default off
        public
        void setDebugOutput(boolean v) { debugOutput = v; }


    /**
     * Set to mapping at the start of setSurfaceParams and back to idle/done only if it finishes
     * normally.
     */
    protected boolean idle = true;   // idle(), mapping() and done() and last or current status for external queries
    protected boolean mapping = false;
    protected boolean done = false;

    protected VrmlSurface surface = null;
    protected vtkFloatArray dataset = null;
    protected vtkStructuredPoints vol = null;
    protected vtkContourFilter filter = null;
    protected vtkPolyDataMapper mapper = null; // maps geometry to OpenGL primitives
    protected vtkActor actor = null; // "actors" have dataset mapped, transformed geometry
    protected vtkRenderer ren = null;
    protected vtkRenderWindow renwin = null;
    protected vtkTriangleFilter triangle = null;
    protected vtkStripper stripper = null;
    protected vtkAxes axes = null;
    protected vtkActor axesActor = null;


    /**
       Allocate a new IsosurfaceFilter; connect up an initial pipeline.
       A rendering window is allocated by default.  Use
       the constructor <code>IsosurfaceFilterVTK(Avtk)</code> to pass
       the object maintaining the rendering context.
    */
    public IsosurfaceFilterVTK()
    {
		// If vtk could not be loaded, every pipeline field stays null. Check vtkEnabled() before
		// calling setSurfaceParams.
		if ( !loadTheLibrary() )
			return;

       	renwin = new vtkRenderWindow();
        ren = new vtkRenderer();
        actor = new vtkActor();
        mapper = new vtkPolyDataMapper();
        filter = new vtkContourFilter();
        vol = new vtkStructuredPoints();
		dataset = new vtkFloatArray();

        // connect up a basic rendering pipeline
        renwin.AddRenderer(ren);
        ren.AddActor(actor);
        actor.SetMapper(mapper);
		setupPipeline();
    }


    /** 
        Allocate a new IsosurfaceFilter; connect up an initial pipeline.
        @param avtk A rendering surface, allocated and passed by client
    */
    public IsosurfaceFilterVTK(Avtk avtk)
    {
		if ( !loadTheLibrary() )
			return;

		// Client objects are used as handed over and are not wired together here. The caller must
		// have already connected them.
		if ( avtk != null )
		{
           	renwin = avtk.getRenderWindow();
            ren = avtk.getRenderer();
            actor = avtk.getActor();
            mapper = avtk.getMapper();
		}
		else
		{
			renwin = new vtkRenderWindow();
			ren = new vtkRenderer();
			actor = new vtkActor();
			mapper = new vtkPolyDataMapper();
			renwin.AddRenderer(ren);
			ren.AddActor(actor);
			actor.SetMapper(mapper);
		}

        filter = new vtkContourFilter();
        vol = new vtkStructuredPoints();
		dataset = new vtkFloatArray();

		setupPipeline();
    }


    protected
    void setupPipeline()
    {
        // Mapper reads the contour output and the contour reads vol. The scalars are attached to
        // vol later, in setSurfaceParams.
        mapper.SetInput( filter.GetOutput() );
        filter.SetInput( vol );
    }


    /**
       Sets the parameters, computes the dataset, updates the filter and
       mapper and builds the resulting surface.
    */
    public
    void setSurfaceParams( IsosurfaceFilterParams params )
    {
        idle   = false;
        mapping = true;
        done     = false;

		this.params = params;
        if ( debugOutput ) System.out.println("Setting surface parameters...");

        if ( debugOutput ) System.out.println("\trecomputing dataset properties.");
		// Sizes the array before the compute methods insert at indices 0..nx*ny*nz-1. The index is
		// ii + nx*jj + nx*ny*kk, with x varying fastest. Example: nx = ny = nz = 10, point (2, 3,
		// 4) goes to index 2 + 30 + 400 = 432.
		dataset.SetNumberOfValues( this.params.nx * this.params.ny * this.params.nz );
		// Amplitude wins over density, which wins over total density. If no flag is set, the
		// dataset keeps the values it already held.
		if ( this.params.getComputeAmplitude() )
        {
			computeAmplitudeDataset();
        } else
        if ( this.params.getComputeDensity() )
        {
			computeDensityDataset();
        } else
        if ( this.params.getComputeTotalDensity() )
        {
			computeTotalDensityDataset();
        }
		else { System.out.println(" Error in setSurfaceParams. No Compute<Type> specified."); }

        if ( debugOutput ) System.out.println("\trecomputing volume properties.");
        vol.SetDimensions( this.params.nx, this.params.ny, this.params.nz );
        vol.SetOrigin(     this.params.sx, this.params.sy, this.params.sz  );
        vol.SetSpacing(    this.params.dx, this.params.dy, this.params.dz  );
        vol.GetPointData().SetScalars( dataset );

        if ( debugOutput ) System.out.println("\trecomputing filter & mapper properties.");
        // Amplitude takes two contours at -iso and +iso so lobes of both signs appear. With the
        // scalar range set to ±iso, the mapper colours them by sign. Every other mode, including
        // no mode, takes the single-contour branch.
        if ( this.params.getComputeAmplitude() )      // amplitude computing
        {
            if ( debugOutput ) System.out.println("\t   computing amplitude.");
            filter.SetNumberOfContours( 2 );
            filter.SetValue( 0, -this.params.isovals[0] );
            filter.SetValue( 1,  this.params.isovals[0] );
            mapper.ScalarVisibilityOn();
            mapper.SetScalarRange( -this.params.isovals[0], this.params.isovals[0] );
        } else                                        // density computing
        {
            if ( debugOutput ) System.out.println("\t   computing density.");
            filter.SetNumberOfContours( 1 );
            filter.SetValue( 0, this.params.isovals[0] );
            // With scalar colouring off, the actor's own colour is what shows.
            mapper.ScalarVisibilityOff();

            actor.GetProperty().SetColor( 1.0d,1.0d,1.0d );
        }

        // Example: transparency 0.25 gives opacity 0.75.
        actor.GetProperty().SetOpacity( 1.0f-this.params.getTransparency() );

        // Exports the whole render window, so every actor in the renderer ends up in the surface.
        vtkToVrmlSurface();

        idle   = true;
        mapping = false;
        done     = true;

        if ( debugOutput ) System.out.println("Done. setSurfaceParams().");
    }


    /**
       Does nothing.
    */
	public void computeSurfaces()
    {
    }


    /**
    @return idle Returns true if filter is done and is idle.
    */
	public
    boolean idle() { return idle; }

    /**
    @return mapping Returns true if function applied.
    */
	public
    boolean mapping() { return mapping; }

    /**
    @return done Returns true if filter operations have completed. Remains true
        till next started op.
    */
	public
    boolean done() { return done; }



	public vtkActor getActor() { return actor; }
	public vtkContourFilter getFilter() { return filter; }
	public vtkPolyDataMapper getMapper() { return mapper; }

    public Surface getSurface() { return surface; }


	public
	void computeTotalDensityDataset()
	{
		System.out.print("IsosurfaceFilterVTK: computing TotalDensityDataset ...");

        // Without a configuration the dataset keeps its previous values, but setSurfaceParams
        // still goes on to contour it.
        if ( params.getConfig() == null )
        {
            System.err.println("WARNING in IsosurfaceFilterVTK. attempt to compute TotalDensity without a valid Electronic Configuration.");
            return;
        }

        Complex c = new Complex();
        double max = -Double.MAX_VALUE; 
        double min =  Double.MAX_VALUE; 

        ElectronConfiguration config = params.getConfig();
        Subshell[] subshells;
         // Locks the configuration only while its subshell list is copied.
         synchronized ( config )  // to protect from concurrent mods
         {
            subshells = new Subshell[config.getSubshells().size()];
            config.getSubshells().copyInto( subshells );
         }
         int L = subshells.length;
        float x, y, z;
        z = params.sz;
        int k = 0;
        for ( int kk = 0; kk < params.nz; z += params.dz, kk++ ) {
             y = params.sy;
             int yk = 0;
             for ( int jj = 0; jj < params.ny; y += params.dy, jj++, yk+=params.nx ) {
                 x = params.sx;
                 for (int ii = 0; ii < params.nx; x += params.dx, ii++ )   {
                     double v = MolecularOrbital.sphericallyAveragedDensity(params.getConfig(), c, x, y, z );
                     // NaN samples become 0, so they fall outside any positive isovalue.
                     if ( Double.isNaN(v) ) { v=0.0d; }
                     dataset.InsertValue( ii + yk + k, (float)v );
                     // min and max are used only for the debug output below.
                     min = Math.min( min, v );
                     max = Math.max( max, v );
                 }
             }
             k += params.nx * params.ny;
        }

        if ( debugOutput ) System.out.println( "totalDensity min: " + min );
        if ( debugOutput ) System.out.println( "totalDensity max: " + max );

		System.out.println("Done.");
	}

	public
	void computeDensityDataset()
	{
        Complex c = new Complex();

		Orbital orbital = params.orbitals[0];

        float x, y, z;
        z = params.sz;
        int k = 0;
        for ( int kk = 0; kk < params.nz; z += params.dz, kk++ ) {
             y = params.sy;
             int yk = 0;
             for ( int jj = 0; jj < params.ny; y += params.dy, jj++, yk+=params.nx ) {
                 x = params.sx;
                 for (int ii = 0; ii < params.nx; x += params.dx, ii++ )   {
                     double v = params.orbitals[0].psi(c, x, y, z).conjgsqr();
                     // Double.MAX_VALUE casts to float infinity, so NaN samples lie above every
                     // isovalue.
                     if ( Double.isNaN(v) ) { v=Double.MAX_VALUE; }
                     dataset.InsertValue( ii + yk + k, (float)v );
                 }
             }
             k += params.nx * params.ny;
        }
	}


	public
	void computeAmplitudeDataset()
	{
        Complex w = new Complex(); // filled in by WaveFunction.psi()

		WaveFunction e = params.orbitals[0];

		int idx = 0;

		float ox;
		float oy;
		float oz = params.sz;
        // Uses a running index in the same x-fastest order as the explicit index in the density
        // loops. Coordinates accumulate by repeated float addition, so they can drift slightly
        // from sx + i*dx.
        for ( int zz=0; zz<params.nz; oz+=params.dz, zz++ )
        {
            oy = params.sy;
            for ( int yy=0; yy<params.ny; oy+=params.dy, yy++ )
            {
				ox = params.sx;

                for ( int xx=0; xx<params.nx; xx++, ox+=params.dx )
                {
                    e.psi( w, ox, oy, oz );
                    // The imaginary part is only reported and then dropped; only the real part is
                    // contoured.
                    if ( w.im != 0.0d )
                         System.err.println(" imaginary component != 0.0");


                    float amplitude;
                    // NaN fails this comparison, so it reaches the isNaN branch below and also
                    // becomes 0.
                    if ( Math.abs( w.re ) <= ZERO )
                    {
                         amplitude = 0.0f; // near-zero values are treated as zero
                    }
                    else if ( Double.isNaN( w.re ) )
                    {
                         amplitude = 0.0f;
                    } else {
                         amplitude = (float)w.re;
                    }

                    dataset.InsertValue( idx++, amplitude );
                }
			}
		}
    }

	/**
		Exports the render window to a temporary VRML file and builds the
		surface from its contents.
	*/
		protected
		void vtkToVrmlSurface()
		{
        	// A fixed name relative to the working directory, so filters exporting at the same
        	// time in one directory share this file.
        	String filename = "tmp.out.wrl";

        	// Export the render window to the temporary file
			exportActor( filename, renwin );

			if ( debugOutput ) System.out.print("  creating VrmlSurface ...");

        	File f = null;
        	byte[] data = new byte[0];

        	try
        	{
               	f = new File( filename );
           		if ( f.exists() )
           		{
               		try
               		{
		            	FileInputStream inStream = new FileInputStream(f);
		            	DataInputStream in = new DataInputStream(inStream);
		            	data = new byte[(int)f.length()];
		            	in.read( data );
		            	inStream.close();
               		}
               		catch ( IOException e )
               		{
                   		System.out.println( "IOException in.read ()" + e.getMessage() );
               		}
        	    }
        	}
        	catch ( Exception e )
        	{
            	System.out.println( "unable to open file: " + filename );
        	}

        	// The file is deleted after it is read. If reading failed, the surface is built from
        	// an empty array.
        	if ( f != null && f.exists() ) f.delete(); // no longer needed

            surface = new VrmlSurface(data);

			if ( debugOutput ) System.out.println("Done creating VrmlSurface.");
        }


    /*
     * Export the actor to an external VRML file.
     */
    public
    void outputToVrml(String filename)
    {
		if ( debugOutput ) System.out.print("outputToVrml " + filename + " ...");

    	// Exports the actor alone through a fresh window, not this filter's render window.
    	exportActor( filename, actor );

		if ( debugOutput ) System.out.println("done outputToVrml.");
	}


		public static
		void exportActor( String filename, vtkRenderWindow renderWindow )
		{
			// Create a VRML exporter and attach the render window
			vtkVRMLExporter exporter = new vtkVRMLExporter();
			exporter.SetRenderWindow( renderWindow );

			exporter.SetFileName( filename );
			exporter.Write();  // write the scene out to a file
		}


    public static
    void exportActor( String filename, vtkActor actor )
    {
        // Create a rendering window and renderer holding the actor
        vtkRenderWindow renderWindow = new vtkRenderWindow();
        vtkRenderer renderer = new vtkRenderer();
        renderWindow.AddRenderer( renderer );
        renderer.AddActor( actor );

		// Two-sided lighting is turned off and the renderer's light list is cleared before export.
		renderer.TwoSidedLightingOff();
		renderer.GetLights().RemoveAllItems();

        // Create a VRML exporter and attach the render window
		vtkVRMLExporter exporter = new vtkVRMLExporter();
		exporter.SetRenderWindow( renderWindow );

		exporter.SetFileName( filename );

		exporter.Write();  // write the vtkActor out to a file
    }


	public static
	void writeData( String filename, vtkStructuredPoints dataSet )
	{
		// Create a writer and write out the structured points
		vtkStructuredPointsWriter writer = new vtkStructuredPointsWriter();

		writer.SetInput( dataSet );
		writer.SetFileName( filename );
		writer.Write();
	}


	public static
	vtkStructuredPoints readData( String filename )
	{
		// Create a reader and read in the structured points
		vtkStructuredPointsReader reader = new vtkStructuredPointsReader();
		reader.SetFileName( filename );

		return reader.GetOutput();
	}
}
