/*
 * Samples a RadialFunction's Rnl along the first axis of a StructuredPoints data set, starting at
 * its origin and stepping by its spacing. It stores the values together with their minimum and
 * maximum. setInput and setOutput must both be called before compute or printNodeInfo.
 */
package qsad.components;

import qsad.math.RadialFunction;

public class RadialDataFilter {
	
	protected RadialFunction radial;
	protected StructuredPoints dataset;

	public void setInput(RadialFunction r) {
		radial = r;
	}

	public void setOutput(StructuredPoints ds) {
		dataset = ds;
	}

	public StructuredPoints getOutput() {
		return dataset;
	}

	public void printNodeInfo() {
		double rn2, rn11, rn, rp1;
		double r;
		double origin;
		double delta_r;
		double end_r;

		rn2 = Double.NEGATIVE_INFINITY;
		// Negative infinity in the window makes the test fail until three real samples have been
		// taken.
		rn = rn11 = rp1 = rn2;

		origin = dataset.getOrigin()[0];
		delta_r = dataset.getSpacing()[0];
		end_r = delta_r*(dataset.getDimensions()[0]-1);
	
		for (r = origin; r <= end_r; r += delta_r) {
			rn2 = radial.Rnl(r);
			rn2 *= rn2;
	
			rn11 = rn;
			rn = rp1;
			rp1 = rn2;
	
			// Fires where the middle of three squared samples is above both neighbours; the
			// printed interval runs from the first sample to the third.
			if (rn11 < rn && rn > rp1) {
				System.out.println(" node between ( " + (r-2*delta_r) + ", " + r + "): [" + rn11 + ", " + rp1 + "]");
			}
		}
	}

	public void compute() {

		double origin;
		double max_r;
		double delta_r;
		double R;
		int num_points;
		int i;
		double maxval, minval;
		double[] data;
		double r;

		minval = Double.POSITIVE_INFINITY;
		maxval = Double.NEGATIVE_INFINITY;

		origin = dataset.getOrigin()[0];
		num_points = dataset.getDimensions()[0];
		delta_r = dataset.getSpacing()[0];
		max_r = delta_r*(dataset.getDimensions()[0]-1);
	
		// Fills the data set's own array in place, then hands it back through setData.
		data = dataset.getData();
	
		r = origin;
		for (i = 0; i < num_points; ++i) {
			R = radial.Rnl(r);
			data[i] = R;

			minval = Math.min(minval, R);
			maxval = Math.max(maxval, R);
			r += delta_r;
		}
	
		dataset.setMin(minval);
		dataset.setMax(maxval);
	
		dataset.setData(data);
	}
}
