package qsad.components;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import qsad.math.Complex;
import qsad.math.MolecularOrbital;
import qsad.math.Orbital;
import qsad.math.Point3D;

/**
 * Samples an orbital over a one-cell-thick dataset slice and writes one packed ARGB pixel per grid
 * point into an array that the image producer shares.
 */
public class OrbitalToImage
{
	
	// 	Uses an orbital, a dataset and a location to create an image.
	// 	Modify the dataset, or the location and call execute to update the image.
	//  * The orbital, dataset and location have setXXX() methods above.
	//  * Execute() (incapsulating algorithm) appears below.
	//  * setMapper defines how computed values are mapped to pixel colors.
	

	Orbital orb 					= null;						// setOrbital
	Point3D loc 					= new Point3D();			// setLocation
	ColorMapper mapper				= null;						// setMapper
	StructuredPoints dataset		= null;						// setDataset
	int plane 						= 0;
	int[] pixels					= new int[0];
	MemoryImageSource imageProducer	= null;
	Image image						= null;

	static final ColorModel colorModel = ColorModel.getRGBdefault();

	/**
	 * Density is the default mode. In glue mode this flag is ignored, and it keeps its value while
	 * glue mode is on.
	 */
	boolean densityFlag = true;
	boolean bondexplorerGlueFlag = false;

	public void computeAmplitudeDataSet() {
		this.densityFlag = false;
		this.bondexplorerGlueFlag = false;
	}

	public void computeDensityDataSet() {
		this.densityFlag = true;
		this.bondexplorerGlueFlag = false;
	}

	/**
	 * Leaves densityFlag as it was. Only computeAmplitudeDataSet or computeDensityDataSet turn
	 * glue mode off again.
	 */
	public void computeBondExplorerGlue() {
		this.bondexplorerGlueFlag = true;
	}

	public void setDataset(StructuredPoints in_dataset) {
		this.dataset = in_dataset;
		// For a slice this is width * height. For example, 40 x 1 x 30 gives 1200 pixels.
		pixels = new int[this.dataset.getNumberOfPoints()];
		int[] dim = dataset.getDimensions();
		dataset.getSpacing();
		
		double max_amplitude = 0.0;
				
		int width = 0;
		int height = 0;
		
		int nx = dim[0];
		int ny = dim[1];
		int nz = dim[2];
		
		// The first axis of size 1 wins. The plane number selects the sampling loop in execute,
		// and its width/height must match that loop's inner/outer counts.
		if (nx == 1) {
			this.plane = 0;
			width = nz;
			height = ny;
		} else if (ny == 1) {
			this.plane = 1;
			width = nx;
			height = nz;
		} else if (nz == 1) {
			this.plane = 2;
			width = nx;
			height = ny;
		} else {
			System.err.println("OrbitalToImage: must take in 2D dataset.");
		}
		
		// The producer wraps this same pixels array with a scan stride of width. execute later
		// fills that array in place.
		imageProducer = new MemoryImageSource(width, height, colorModel, pixels, 0, width);
		image = Toolkit.getDefaultToolkit().createImage(imageProducer);
	}
	
	public void setOrbital(Orbital in_orb) {
		this.orb = in_orb;
	}
	
	public void setLocation(Point3D in_loc) {
		this.loc = in_loc;
	}
	
	public void setMapper(ColorMapper in_mapper) {
		this.mapper = in_mapper;
	}
	
	public int[] getPixels() {
		return this.pixels;
	}
	
	public Image getImage() {
		return this.image;
	}
	
	/**
	 * The algorithmic work that needs to be done at every update 
	 * to the dataset or location.
	 * We assume that this methods will only be called when a valid dataset 
	 * and orbital exist.
	 */
	public void execute() {
		MolecularOrbital morb = null;
		// Glue mode needs a MolecularOrbital. With any other orbital, nothing is written, and the
		// pixels keep their previous contents.
		if (bondexplorerGlueFlag) {
			if (orb instanceof MolecularOrbital) {
				morb = (MolecularOrbital) orb;
			} else {
				System.err.println("Unable to calculate glue because selected orbital is not a MolecularOrbital.");
				return;
			}
		}
		double x;
		double y;
		double z;
		double amp = 0.0;
		// This single Complex receives every psi result. Each result is read before the next call
		// overwrites it.
		Complex temp = new Complex();
		
		Orbital tmpOrbital = orb;
		
		double[] origin = dataset.getOrigin();
		double ox = origin[0];
		double oy = origin[1];
		double oz = origin[2];
		
		int[] dim = dataset.getDimensions();
		int nx = dim[0];
		int ny = dim[1];
		int nz = dim[2];
		
		double[] spacing = dataset.getSpacing();
		double dx = spacing[0];
		double dy = spacing[1];
		double dz = spacing[2];
		
		int k = 0;
		// sample at cell centers, offset by half a spacing along each in-plane axis
		if (plane == 2) {
			// The fixed axis sits exactly at the origin. The two in-plane axes start half a
			// spacing in, so ox = -4 and dx = 0.5 give a first x of -3.75.
			z = oz;
			y = oy + 0.5 * dy;
			for (int j = 0; j < ny; j++) {
				x = ox + 0.5 * dx;
				for (int i = 0; i < nx; i++) {
					amp = 0.0;
					if (bondexplorerGlueFlag) {
						// Coordinates are taken relative to loc, so moving loc shifts the orbital
						// within the slice.
						amp = morb.calcGlue(temp, x - loc.x, y - loc.y, z - loc.z);
					} else {
						orb.psi(temp, x - loc.x, y - loc.y, z - loc.z);
						// Only the real part is used. Density mode squares it, so the imaginary
						// part never contributes.
						amp = temp.re;
						if (densityFlag) {
							amp *= amp;
						}
					}
					
					// k advances row by row across the image width. It ends at width * height,
					// which matches the producer's layout.
					pixels[k++] = mapper.mapValue(amp);
					x += dx;
				}
				y += dy;
			}
		} else if (plane == 0) {
			x = ox;
			y = oy + 0.5 * dy;
			for (int j = 0; j < ny; j++) {
				z = oz + 0.5 * dz;
				// Plane 0 has width nz and height ny, so z runs along the row and y steps between
				// rows.
				for (int i = 0; i < nz; i++) {
					amp = 0.0;
					if (bondexplorerGlueFlag) {
						amp = morb.calcGlue(temp, x - loc.x, y - loc.y, z - loc.z);
					} else {
						orb.psi(temp, x - loc.x, y - loc.y, z - loc.z);
						amp = temp.re;
						if (densityFlag) {
							amp *= amp;
						}
					}
					
					pixels[k++] = mapper.mapValue(amp);
					z += dz;
				}
				y += dy;
			}
		} else if (plane == 1) {
			y = oy;
			z = oz + 0.5 * dz;
			// Plane 1 has width nx and height nz, so z steps between rows.
			for (int j = 0; j < nz; j++) {
				x = ox + 0.5 * dx;
				for (int i = 0; i < nx; i++) {
					amp = 0.0;
					if (bondexplorerGlueFlag) {
						amp = morb.calcGlue(temp, x - loc.x, y - loc.y, z - loc.z);
					} else {
						orb.psi(temp, x - loc.x, y - loc.y, z - loc.z);
						amp = temp.re;
						if (densityFlag) {
							amp *= amp;
						}
					}
					
					pixels[k++] = mapper.mapValue(amp);
					x += dx;
				}
				z += dz;
			}
		}	
	}
}
