/*
 * Builds a triangulated isosurface of a scalar function sampled on a regular 3D grid with VTK, and
 * exports the rendered scene as a VRML file. Both constructors first try to load the native VTK
 * library, once per JVM, and return early if that fails. They then wire the chain vol → contour
 * filter → mapper → actor → renderer → window. setSurfaceParams samples the function into dataset
 * through run, sets the volume geometry, contour values, colouring, an optional slicing plane with
 * its camera and a bounding outline, then writes the VRML file named by fname. execute runs only
 * the sampling, on a low-priority thread, reporting per-slice progress to one optional listener.
 */
package qsad.comp3d;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import qsad.components.ProcessFilter;
import qsad.components.ProgressListener;
import qsad.components.ProgressSource;
import qsad.types.Surface;
import qsad.types.VrmlSurface;

import vtk.vtkPanel;

import vtk.vtkActor;
import vtk.vtkAxes;
import vtk.vtkCamera;
import vtk.vtkContourFilter;
import vtk.vtkFloatArray;
import vtk.vtkLookupTable;
import vtk.vtkOutlineFilter;
import vtk.vtkPlaneSource;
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
 * A selective isosurface generator filter implemented with
 * the VTK-Java binding.
 */
public class IsosurfaceFilterVTK2 implements ProcessFilter, ProgressSource,Runnable {

    /**
     * Both flags are shared by every instance, so the load is tried at most once per JVM and later
     * calls return the cached outcome.
     */
    private static boolean try_to_load_vtk = true;
    private static boolean vtkenabled = false;
   
    public static boolean vtkEnabled () {
    	return vtkenabled;
    }
    
    /**
     * try_to_load_vtk is cleared before the attempt, so a failed load is never retried. Only
     * UnsatisfiedLinkError is caught.
     */
    public boolean loadTheLibrary() {
		if(try_to_load_vtk) {
			try_to_load_vtk = false;
			try{
				System.out.print("loading vtkJava library ... ");
				// creating a panel forces the native VTK libraries to load
				new vtkPanel();
				vtkenabled = true;
				System.out.println("success! Isosurface enabled.");
				return true;
			}
			catch(UnsatisfiedLinkError err){
				vtkenabled = false;
				System.out.println("failure! Isosurface disabled.");
				return false;
			}
		}
		else
			return vtkenabled;
	}
 
    static public final double ZERO = 1.19e-07;

    protected boolean debugOutput = false;
    public void setDebugOutput (boolean debug) {this.debugOutput = debug;}
  
    /**
     * Grid and surface settings: start point (sx,sy,sz), spacing (dx,dy,dz), point counts
     * (nx,ny,nz), isovalues, sampled function, transparency and plane choice.
     */
    protected IsosurfaceFilterParams2 params;

    protected VrmlSurface surface = null;

    /**
     * dataset holds one float per grid point, x varying fastest; vol exposes it as point scalars
     * with the grid's dimensions, origin and spacing.
     */
    protected vtkFloatArray dataset = null;
    protected vtkStructuredPoints vol = null;
    protected vtkContourFilter filter = null;
    protected vtkLookupTable lut = null;
    protected vtkPolyDataMapper mapper = null;
    protected vtkActor actor = null;
    protected vtkRenderer ren = null;
    protected vtkRenderWindow renwin = null;
    protected vtkTriangleFilter triangle = null;
    protected vtkStripper stripper = null;
    protected vtkAxes axes = null;
    protected vtkActor axesActor = null;
    protected vtkActor outlineActor = null;
    protected vtkActor planeActor = null;
    protected vtkCamera cam = null;
    
    // file name is system-dependent. How come???
    protected String fname = "C:"+System.getProperty("file.separator")+"PMExp"+
    							   System.getProperty("file.separator")+"web"+
    							   System.getProperty("file.separator")+"SurfaceFromVTK"+".wrl"; 
  
    /**
     * Holds a single listener: adding replaces it, and removing clears it whatever argument is
     * passed.
     */
    ProgressListener progressListener = null;

    /**
     * When the library does not load, this returns before creating any VTK object, so every VTK
     * field stays null.
     */
    public IsosurfaceFilterVTK2() 
    {
    	if(!loadTheLibrary()) return;
        renwin = new vtkRenderWindow();  
        ren = new vtkRenderer();
        actor = new vtkActor();
        mapper = new vtkPolyDataMapper();
        filter = new vtkContourFilter();
        vol = new vtkStructuredPoints();
        dataset = new vtkFloatArray();
 
        // The window owns the renderer, the renderer shows the actor and the actor draws the
        // mapper's output; setupPipeline must come after, because it uses mapper and filter.
        renwin.AddRenderer(ren);
        ren.AddActor(actor);
        actor.SetMapper(mapper);
        setupPipeline();
        
        setDefaultParams();
    }

    /**
     * With a non-null Avtk, the window, renderer, actor and mapper are taken from it and not
     * linked here; only with null are they created and linked. Filter, volume and dataset are
     * always new.
     */
    public IsosurfaceFilterVTK2(Avtk avtk) 
    {
    	if(!loadTheLibrary()) return;
         if (avtk != null) {
            renwin = avtk.getRenderWindow();  
            ren = avtk.getRenderer();
            actor = avtk.getActor();
            mapper = avtk.getMapper();
        }
        else {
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
        setDefaultParams();
    }

    /**
     * The contour output feeds the mapper, and the filter reads vol, which gets its scalars only
     * in setSurfaceParams.
     */
    protected void setupPipeline() {
        mapper.SetInput(filter.GetOutput());
        filter.SetInput(vol);
    }

    /**
     * Each axis has 41 points from -20 in steps of 1, so samples run from -20 to -20+40·1 = 20.
     * There is one isovalue of 0.08, and transparency 0 gives opacity 1 later.
     */
    public void setDefaultParams() {
        params = new IsosurfaceFilterParams2();
        params.setStart(-20,-20,-20);
        params.setDelta(1,1,1);
        params.setNum(41,41,41);
        float[] isovalues = {(float)0.08};
        params.setIsovalues(isovalues);
        params.computeAmplitude();
        params.setTransparency(0.0f);
    }

    public Surface getSurface() {
        return surface;
    }

    public vtkRenderer getRenderer() {
        return ren;
    }
    
    public vtkRenderWindow getRenderWindow() {
        return renwin;
    }

    public vtkActor getOutline() {
        return outlineActor;
    }

    public vtkActor getPlane() {
        return planeActor;
    }

    public vtkCamera getCamera() {
        return cam;
    }

    // file name is system-dependent. How come???
    public void setFileName(String fname)
    { this.fname = fname; }
    
    public String getFileName()
    { return fname; }
    
    public IsosurfaceFilterParams2 getSurfaceParams() {
        return params;
    }

    public byte[] setSurfaceParams(IsosurfaceFilterParams2 params) {
        
        this.params = params;

        if (this.debugOutput) System.out.println("Setting surface parameters...");

        if (this.debugOutput) System.out.println("\trecomputing dataset properties.");
        // Sizes the array before run fills it; with the defaults that is 41·41·41 = 68921 values.
        dataset.SetNumberOfValues(this.params.nx * this.params.ny * this.params.nz);
        // Sampling runs synchronously on the caller's thread, so dataset is full before it is
        // attached to vol as scalars.
        run();

        if (this.debugOutput) System.out.println("\trecomputing volume properties.");
        vol.SetDimensions(this.params.nx,this.params.ny,this.params.nz);
        vol.SetOrigin(this.params.sx,this.params.sy,this.params.sz);
        vol.SetSpacing(this.params.dx,this.params.dy,this.params.dz);
        vol.GetPointData().SetScalars(dataset);
        
        if (this.debugOutput) System.out.println("\trecomputing filter & mapper properties.");
        // Only isovals[0] is used. In amplitude mode an isovalue of 0.08 gives two surfaces, at
        // -0.08 and +0.08. The scalar range [-0.08, 0.08] maps their values through the lookup
        // table's hue range, so each sign gets its own colour.
        if (this.params.getComputeAmplitude()) {
        	if (this.debugOutput) System.out.println("\t   computing amplitude.");
			filter.SetNumberOfContours(2);
        	filter.SetValue(0,-this.params.isovals[0]);
        	filter.SetValue(1,this.params.isovals[0]);
        	mapper.ScalarVisibilityOn();
        	mapper.SetScalarRange(-this.params.isovals[0],this.params.isovals[0]);
			((vtkLookupTable) mapper.GetLookupTable()).SetHueRange(0.833329975605011, 0.3333300054073334);
        } else {
            // Density mode draws one contour at the isovalue in flat white, with scalar colouring
            // off.
            if (this.debugOutput) System.out.println("\t   computing density.");
            filter.SetNumberOfContours(1);
            filter.SetValue(0,this.params.isovals[0]);
            mapper.ScalarVisibilityOff();
			actor.GetProperty().SetColor(1,1,1);
        }
        if (this.debugOutput) System.out.println("\tsetting opacity.");
        // Opacity is one minus transparency, so a transparency of 0.25 gives opacity 0.75.
        actor.GetProperty().SetOpacity((double)(1.0f-params.getTransparency()));
        
		// A new camera is made on every call, but it becomes the active camera only when a plane
		// is drawn.
		cam = new vtkCamera();
	
		// Values 0, 1 and 2 select the plane x=0, y=0 or z=0, and a negative value draws none. Any
		// other non-negative value matches no case and leaves the plane source and camera at their
		// defaults.
		int plane = params.getPlane();
		if (plane >= 0) {
			vtkPlaneSource ps = new vtkPlaneSource();
			ps.SetResolution(1,1);
			vtkPolyDataMapper psm = new vtkPolyDataMapper();
			psm.SetInput(ps.GetOutput());

			switch (plane) {
				case 0: // X == 0
					// The plane covers the grid in the other two axes, using n·d for its length;
					// with the defaults, y runs from -20 to -20+41·1 = 21.
					ps.SetOrigin(0.0,params.sy,params.sz);
					ps.SetPoint1(0.0,params.sy+params.ny*params.dy,params.sz);
					ps.SetPoint2(0.0,params.sy,params.sz+params.nz*params.dz);
					cam.SetViewUp(0.0, 1.0, 0.0);
					// The camera sits on the plane's normal axis at three times the start
					// coordinate and looks at the origin; with sx = -20 it is placed at x = -60.
					cam.SetPosition(3*params.sx,0.0f,0.0);
					cam.SetFocalPoint(0.0,0.0,0.0);
					break;
				case 1: // Y == 0
					ps.SetOrigin(params.sx,0.0,params.sz);
					ps.SetPoint1(params.sx+params.nx*params.dx,0.0,params.sz);
					ps.SetPoint2(params.sx,0.0,params.sz+params.nz*params.dz);
					// For the y=0 plane the view-up vector is the x axis rather than y.
					cam.SetViewUp(1.0, 0.0, 0.0);
					cam.SetPosition(0.0,3*params.sy,0.0);
					cam.SetFocalPoint(0.0,0.0,0.0);
					break;
				case 2: // Z == 0
					ps.SetOrigin(params.sx,params.sy,0.0);
					ps.SetPoint1(params.sx+params.nx*params.dx,params.sy,0.0);
					ps.SetPoint2(params.sx,params.sy+params.ny*params.dy,0.0);
					cam.SetViewUp(0.0, 1.0, 0.0);
					cam.SetPosition(0.0,0.0,3*params.sz);
					cam.SetFocalPoint(0.0,0.0,0.0);
					break;
			}
			cam.ComputeViewPlaneNormal();

			planeActor = new vtkActor();
			planeActor.SetMapper(psm);
			planeActor.GetProperty().SetColor(0.5,0.5,0.5);
			planeActor.GetProperty().SetOpacity(0.5);
			ren.AddActor(planeActor);
			ren.SetActiveCamera(cam);
		}

		// The outline draws vol's bounding box in white. ResetCamera then fits the view to
		// everything visible while keeping the camera's direction.
		vtkOutlineFilter outline = new vtkOutlineFilter();
		outline.SetInput(vol);
		vtkPolyDataMapper outlineMapper = new vtkPolyDataMapper();
		outlineMapper.SetInput(outline.GetOutput());
		outlineActor = new vtkActor();
		outlineActor.SetMapper(outlineMapper);
		outlineActor.GetProperty().SetColor(1.0,1.0,1.0);
		ren.AddActor(outlineActor);
		ren.ResetCamera();

		// Exports the whole render window to fname.
		vtkToVrmlSurface();
		return null;
    }

    public void execute() {
        Thread t = new Thread(this);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    // Samples the function over the grid, x varying fastest, then y, then z.
    public void run() {
        // The flat index of sample (i,j,k) is i + j·nx + k·nx·ny, built step by step through offy
        // and offz. With nx = ny = 41, sample (2,3,1) lands at 2+123+1681 = 1806. The x, y and z
        // coordinates are accumulated by float addition.
        if (progressListener != null) progressListener.startProgress();
        float z = params.sz;
        for (int k=0,offz=0; k<params.nz; ++k,offz+=(params.nx*params.ny),z+=params.dz) {
            float  y = params.sy;
            for (int j=0,offy=0; j<params.ny; ++j,offy+=params.nx,y+=params.dy) {
                float x = params.sx;
                for (int i=0; i<params.nx; ++i,x+=params.dx) {
                    double v = params.function.f(x,y,z);
                    // NaN samples are stored as 0 so the contour filter gets finite values.
                    if (Double.isNaN(v)) v = 0.0;
                    dataset.InsertValue(i+offy+offz,(float)v);
                }
            }
            if (progressListener != null) {
                // Abort is checked only after a whole z slice, so slices after it are left
                // unwritten. Progress is k/nz, so the last value shown is (nz-1)/nz.
                if (progressListener.getAbortExecute()) break;
                progressListener.showProgress((float)k/(float)params.nz);
            }
            Thread.yield();
        }
        
        if (progressListener != null) progressListener.endProgress();
    }
 
    public void addProgressListener(ProgressListener pl) {
        this.progressListener = pl;
    }

    public void removeProgressListener(ProgressListener pl) {
        this.progressListener = null;
    }

    public vtkActor getActor() {
    	return actor;
    }
    
    public vtkContourFilter getFilter() {
    	return filter;
    }
    
    public vtkPolyDataMapper getMapper() {
		return mapper;
	}
	
    /**
     * Exports every actor, light and camera in the window to fname, then reads the file back into
     * an array of the file's length. The result is an empty array if the file is missing or the
     * read fails, and the file is left on disk.
     */
    protected byte[] vtkToVrmlSurface() 
    {
    	System.out.println("IsosurfaceFilterVTK2.vtkToVrmlSurface(): file = " + this.fname);
		exportActor(this.fname,renwin);
		File data = null;
		byte[] bVrmlSurface = new byte[0];
		try {
			data = new File(this.fname);
			if (data.exists()) {
				try {
					FileInputStream fin = new FileInputStream(data);
					DataInputStream fp = new DataInputStream(fin);
					bVrmlSurface = new byte[(int) data.length()];
					fp.read(bVrmlSurface);
					fin.close();
				}
				catch (IOException e) {
					System.err.println("IsosurfaceFilterVTK2.vtkToVrmlSurface(): IOException in.read ()"+ e.getMessage());
				}
			}
		}
		catch (Exception e) {
			System.err.println("IsosurfaceFilterVTK.vtkToVrmlSurface(): unable to open file: "+ this.fname);
		}
		return bVrmlSurface;
    }

    protected void vtkToVrmlSurfaceOld() 
    {
        // Uses a fixed name in the working directory. The file is read back, deleted, and its
        // bytes wrapped into the VrmlSurface that getSurface returns.
        String fname = "tmp"+".out.wrl";
		exportActor(fname,renwin);
        if (this.debugOutput) System.out.print("  creating VrmlSurface ...");
        File data = null;
        byte[] bVrmlSurface = new byte[0];
        try {
            data = new File(fname);
            if (data.exists()) {
                try {
                    FileInputStream fin = new FileInputStream(data);
                    DataInputStream fp = new DataInputStream(fin);
                    bVrmlSurface = new byte[(int)data.length()];
                    fp.read(bVrmlSurface);
                    fin.close();
                } catch (IOException e) {System.out.println("IOException in.read ()"+e.getMessage());}
            }
        } catch (Exception e) {System.out.println("unable to open file: "+fname);}
        if (data != null && data.exists()) data.delete();
        surface = new VrmlSurface(bVrmlSurface);
        if (this.debugOutput) System.out.println("Done creating VrmlSurface.");
    }
  
    
    /**
     * Exports only the surface actor, without the outline, plane or this instance's lights and
     * camera.
     */
    public void outputToVrml(String fname) 
    {
		if(this.debugOutput) { System.out.print("outputToVrml " + fname + " ..."); }
		exportActor(fname,actor);
		if(this.debugOutput) { System.out.println("done outputToVrml."); }
    }

    public static void exportActor(String fname, vtkRenderWindow renwin) {
        vtkVRMLExporter exp = new vtkVRMLExporter();
        exp.SetRenderWindow(renwin);
        exp.SetFileName(fname);
        exp.Write();
    }

    /**
     * A throwaway renderer and window hold just this actor, with two-sided lighting off and the
     * lights removed, so the exported scene contains only that actor.
     */
    public static void exportActor(String fname, vtkActor actor) {
        vtkRenderer ren = new vtkRenderer();
        vtkRenderWindow renwin = new vtkRenderWindow();
        renwin.AddRenderer(ren);
        ren.AddActor(actor);
        ren.TwoSidedLightingOff();
        ren.GetLights().RemoveAllItems();
        vtkVRMLExporter exp = new vtkVRMLExporter();
        exp.SetRenderWindow(renwin);
        exp.SetFileName(fname);
        exp.Write();
        ren = null;
        renwin = null;
    }

    /**
     * Writes the volume in VTK's legacy structured-points file format.
     */
    public static void writeData(String fname, vtkStructuredPoints data) {
        vtkStructuredPointsWriter writer = new vtkStructuredPointsWriter();
        writer.SetInput(data);
        writer.SetFileName(fname);
        writer.Write();
    }
    
    /**
     * Returns the reader's output object after setting only the file name.
     */
    public static vtkStructuredPoints readData(String fname) {
        vtkStructuredPointsReader reader = new vtkStructuredPointsReader();
        reader.SetFileName(fname);
        return reader.GetOutput();
    }
    
    public static void main(String[] args) {
    }
    
}
