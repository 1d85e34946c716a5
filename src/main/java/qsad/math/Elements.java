/*
 * Computes, for one atom of a Molecule, a value that is a quadratic in q, with the quadratic
 * chosen by the element and by the angular momentum i. Each element method first walks the atom's
 * row of molecole.ao_pop and adds the orbital populations into one total per shell. Then,
 * depending on i, it either returns a fixed quadratic or blends two quadratics, weighting them by
 * the shell 0 and shell 1 totals, the valence count and q. The methods only read the Molecule and
 * keep no state between calls, apart from the static debug flag, which switches tracing to
 * standard output for every method at once.
 */
package qsad.math;

import qsad.types.Molecule;

public class Elements {

	/**
	 * Read by every element method: when true, each method prints its inputs, every population
	 * entry it reads and every shell total. Because the flag is static, it applies to all callers
	 * at once.
	 */
	private static boolean debugOutput = false;
	
	/**
	 * Returns the square of q, computed as a single multiplication; for example, sqr(-3) gives 9.
	 */
	public static final double sqr(double q){
		return q*q;
	}
	
	/**
	 * Turns tracing on or off for every later call of any element method.
	 */
	public static void setDebugOutput(boolean p){
		debugOutput = p;
	}
	
	// Each element function sums the atomic orbital populations per shell j (orbitals -j..j)
	// and returns a value quadratic in q for angular momentum i, mixed by those populations.
	public static double Lithium(int i, double q, int atom_no, Molecule molecole){
		int j,k;
		
		// Holds one total per shell for shells 0 to 10, so an atom whose getLmax exceeds 10 makes
		// the loop throw ArrayIndexOutOfBoundsException.
		double [] pop = new double[11];
		int l_max = molecole.atomAt(atom_no).getLmax();
		
		int val_el =  molecole.atomAt(atom_no).getValence();
	
		if(debugOutput) System.out.println("Lithium: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		// ao is incremented before each read, so orbitals are taken from index 1 upward and index
		// 0 of the row is never read. Shell j consumes 2j+1 entries: for l_max = 1, shell 0 reads
		// index 1 and shell 1 reads indices 2 to 4. The row therefore needs at least (l_max+1)^2 +
		// 1 entries.
		int ao = 0;
		for (j = 0; j <= l_max; j++)
			{
			pop[j]=0;
			for(k=-j;k<=j;k++)
				{
				ao++;
	
				if(debugOutput) System.out.println("Lithium: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecole.ao_pop[atom_no][ao]);
	
				pop[j]+=molecole.ao_pop[atom_no][ao];
				}
			if(debugOutput) System.out.println(" Lithium: population of orbital " + j + " = " + pop[j]);
		}
		// Neither case uses the shell totals, so the result depends only on i and q: i = 0 with q
		// = 0.5 gives 43.4 + 38 + 6.905 = 88.305. The loop above still reads ao_pop, so a row that
		// is too short throws before this point.
		switch(i)
			{
			case 0:
				return 43.4+76*q+27.62*q*q;
				
			case 1:
				return 28.4+59.1*q+27.74*q*q;
				
			// Any i other than 0 or 1, negative values included, yields 0.0; the message appears
			// only when tracing is on.
			default:
				if(debugOutput) System.out.println(" Lithium: error in population\n");
				return 0.0;
	
			}
		}
		
		public static double Beryllium(int i, double q, int atom_no, Molecule molecole){
			int j,k;
			
			double [] pop = new double[11];
			int l_max  = molecole.atomAt(atom_no).getLmax();
			
			int val_el = molecole.atomAt(atom_no).getValence();
		
			if(debugOutput) System.out.println("Beryllium: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
			// Restarts at 0 on every call, so each call re-reads the atom's row from index 1.
			int ao = 0;
			for (j = 0; j <= l_max; j++)
				{
				pop[j]=0;
				for(k=-j;k<=j;k++)
					{
					ao++;
	
				if(debugOutput) System.out.println("Beryllium: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecole.ao_pop[atom_no][ao]);
	
					pop[j]+=molecole.ao_pop[atom_no][ao];
					}
				if(debugOutput) System.out.println(" Beryllium: population of orbital " + j + " = " + pop[j]);
				}
			switch(i)
				{
				case 0: 
					// With v = val_el, p0 = pop[0] and p1 = pop[1], the weights ((v-1-q)p0 -
					// p1)/(v-q) and (2p1 - (v-2-q)p0)/(v-q) add up to (p0+p1)/(v-q). They
					// therefore sum to 1 when the two shells hold v - q in total. For v = 2, q =
					// 0, p0 = 2 and p1 = 0, the weights are 1 and 0, giving 75.1. If q equals
					// val_el, the double division gives an infinite or NaN result instead of
					// throwing.
					return 	((val_el-1-q)*pop[0]-pop[1])*(75.1+100.3*q+27.64*q*q)/(val_el-q)
		  				+(2*pop[1]-(val_el-2-q)*pop[0])*(47.9+81.3*q+27.76*q*q)/(val_el-q);
					
				case 1:
					// The shell 0 total selects the formula. From 0 to 1 inclusive, two quadratics
					// are blended; above 1 up to 2, the first quadratic is returned alone; a
					// negative or above-2 total returns 0.0. For p0 = 1, p1 = 1, v = 2 and q = 0,
					// the second weight is (1 - 1)/2 = 0, so the result is 79.8, the same value
					// the next branch gives at q = 0.
					if(pop[0]<=1 && pop[0]>=0)
						return pop[0]*(79.8+97.6*q+27.72*q*q)+
							(pop[1]-(val_el-1-q)*pop[0])*(45.35+76.1*q+27.57*q*q)/(val_el-q);
					else if(pop[0]>1 && pop[0]<=2)
							return 79.8+97.6*q+27.72*q*q;
						  else 
						  	{
						  	if(debugOutput) System.out.println(" Beryllium: error in population\n");
						  	return 0.0;
						  	}
					
				// An i outside 0 and 1 returns 0.0 here without any trace message.
				default:
					return 0.0;
	
				}
   	   }	
   		 
   	    
   	     public static double Boron(int i, double q, int atom_no, Molecule molecole){
		 int j,k;
		 double pop[] = new double[11];
		 int l_max = molecole.atomAt(atom_no).getLmax();
		 
		 int val_el = molecole.atomAt(atom_no).getValence(); 
		 
		 
		 if(debugOutput) System.out.println("Boron: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
 		 for (j = 0; j <= l_max; j++)
  				{
		  		pop[j]=0;
		  	
		  		for(k=-j;k<=j;k++)
		   			{
		   			ao++;
	
				if(debugOutput) System.out.println("Boron: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecole.ao_pop[atom_no][ao]);
	
  	   				pop[j]+=molecole.ao_pop[atom_no][ao];
  	  				}
		  		if(debugOutput) System.out.println(" Boron: population of orbital " + j + " = " + pop[j]);
  			    }
  			    
  			    
		 switch(i)
  			 {
			 case 0:
		  		// Uses the same two population weights as Beryllium's case 0; only the pair of
		  		// quadratics differs.
		  		return  ((val_el-1-q)*pop[0]-pop[1])*(113.4+120.6*q+27.82*q*q)/(val_el-q)
		   				+ (2*pop[1]-(val_el-2-q)*pop[0])*(122.25+119.1*q+27.91*q*q)/(val_el-q);
		       
		      	  case 1:
		   			// The bounds are strict on this branch: p0 exactly 0 falls through to the
		   			// error branch and returns 0, while p0 exactly 1 takes the second blended
		   			// formula.
		   			if(pop[0]<1 && pop[0]>0)
		    	   				return  pop[0]*(67.0+96.1*q+28.02*q*q)+ 	(pop[1]-(val_el-1-q)*pop[0])*(61.4+94.0*q+27.25*q*q)/(val_el-q);
		   	
		     		   		  else if(pop[0]>=1 && pop[0]<=2)
		   
		  							   return (( val_el-1-q)*pop[0]-pop[1])*(66.75+102.4*q+27.78*q*q)/(val_el-q)
		   								+ (2*pop[1]-( val_el-2-q)*pop[0])*(67.0+96.1*q+28.02*q*q)/(val_el-q);
		   				else 
		     					{	
		      					if(debugOutput) System.out.println(" Boron: error in population\n");
		      					return 0;
		     					}
			  	default:
		    			return 0;
		    		}
  			}
		 
   		public static double Carbon(int i,double q,int atom_no,Molecule molecole){
   		int j,k;
		 
		double pop[] = new double[11];
		int l_max = molecole.atomAt(atom_no).getLmax();
		
		// Valence is fixed at 4 here rather than read from the atom, so the weights below do not
		// follow getValence.
		int val_el = 4;
		
		
	
		if(debugOutput) System.out.println("Carbon: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		int ao = 0;
		for (j = 0; j <= l_max; j++)
 			{
			pop[j]=0;
		
			for(k=-j;k<=j;k++)
		  		{
		  		ao++;
		 
				if(debugOutput) System.out.println("Carbon: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecole.ao_pop[atom_no][ao]);

     				pop[j]+=molecole.ao_pop[atom_no][ao];
    				}
			if(debugOutput) System.out.println(" Carbon: population of orbital " + j + " = " + pop[j]);
			}
	
		switch(i)
		 	{
			case 0:
    				// With the fixed v = 4 and q = 0: p0 = 2, p1 = 2 gives weights (6 - 2)/4 = 1
    				// and (4 - 4)/4 = 0, so 156.6. p0 = 1, p1 = 3 gives weights 0 and (6 - 2)/4 =
    				// 1, so 171.0.
    				return 
    						(((val_el-1-q)*pop[0]-pop[1])*(156.6+141.6*q+27.95*q*q))/(val_el-q)
    						+ ((2*pop[1]-(val_el-2-q)*pop[0])*(171.0+141.2*q+28.0*q*q))/(val_el-q);
    	  
   	  		case 1:
    				// A shell 0 total strictly between 0 and 1 uses one blend and a total from 1
    				// to 2 uses another. Exactly 0, a negative total or a total above 2 reaches
    				// the error branch.
    				if(pop[0]<1 && pop[0]>0) 
    					{
    					return  (pop[1]-(val_el-1-q)*pop[0])*(88.1+105.4*q+28.06*q*q)/(val_el-q)
    					+ pop[0]*(86.9+111.95*q+28.03*q*q);
   					}
   	 	 
   	  		else if(pop[0]>=1 && pop[0]<=2)
   	  			{
   	  			return   (2*pop[1]-(val_el-2-q)*pop[0])*(86.9+111.95*q+28.03*q*q)/(val_el-q)
   		   			+ ((val_el-1-q)*pop[0]-pop[1])*(85.8+118.2*q+27.95*q*q)/(val_el-q);
   	  	 		}
   						
   			else 
    				{
    				if(debugOutput) System.out.println("Carbon: error in population\n");
   	  			return 0;
   					}
	  		default:
    				return 0;
			}
   		}
		
	
 		public static double Nitrogen(int i, double q, int atom_no ,Molecule molecol){
		 int j,k;
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 
		 if(debugOutput) System.out.println("Nitrogen: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
  				{
		   		pop[j]=0;
		   		for(k=-j;k<=j;k++)
		    			{
		    			ao++;
	
				if(debugOutput) System.out.println("Nitrogen: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
	
     					pop[j]+=molecol.ao_pop[atom_no][ao];
     	    				}
		  		if(debugOutput) System.out.println(" Nitrogen: population of orbital " + j + " = " + pop[j]);
  				}
  		switch(i)
  		   	{
		   	case 0:
		   		return ((val_el-1-q)*pop[0]-pop[1])*(206.2+162.2*q+28.16*q*q)/(val_el-q)
		    			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(226.0+163.3*q+28.05*q*q))/(val_el-q);
		
      			 case 1:
				// For i = 1, only a shell 0 total from 1 to 2 is accepted; any lower total,
				// including values between 0 and 1, returns 0.
				if(pop[0]>=1 && pop[0]<=2)
					{
					return ((val_el-1-q)*pop[0]-pop[1])*(106.4+133.2*q+28.16*q*q)/(val_el-q)
		    				+ ((2*pop[1]-(val_el-2-q)*pop[0])*(129.4+114.0*q+30.01*q*q))/(val_el-q);
		    			}
		 
			else 
    				{
    				if(debugOutput) System.out.println(" Nitrogen: error in population\n");
    				return 0;
    				}
    		default:
    			return 0;
   		}
		 
  		}
		
		public static double Oxygen(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		
		 // Fixed at 6 here, as Carbon fixes 4, so getValence is not consulted.
		 int val_el = 6;
		
		 // Prints q at full double precision, where the other methods cast it to float first.
		 if(debugOutput) System.out.println("Oxygen: l = "+i+", q = " + q + ", atom_no =" +atom_no+ ", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
  		 		{
		  		pop[j]=0;
	   			for(k=-j;k<=j;k++)
	    				{
	    				ao++;
					// When tracing is on, this loop prints only the shell totals, not each
					// population entry it reads.
					pop[j]+=molecol.ao_pop[atom_no][ao];
	    				}
	  			if(debugOutput) System.out.println(" Oxygen: population of orbital " + j + " = " + pop[j]);
		  		}
		 
		 switch(i)
		  	{
		  	// For i = 0 the result depends on q alone, for example 260.8 at q = 0; the shell
		  	// totals matter only for i = 1.
		  	case 0: return 260.8+184.6*q+27.95*q*q;
		  	
		   	case 1:
				if(pop[0]>=1 && pop[0]<=2)
					{
					return   (((val_el-1-q)*pop[0]-pop[1])*(127.4+149.75*q+27.94*q*q))/(val_el-q)
		   			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(126.4+145.2*q+27.76*q*q))/(val_el-q);
		   			}
		 
			else 
    				{
     				if(debugOutput) System.out.println("Oxygen: error in population\n");
    	 			return 0;
    					}
	   		default: return 0;
   			}
		}
		 
		 
  		 public static double Fluorine(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		if(debugOutput) System.out.println("Fluorine: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
  				{
		  		pop[j]=0;
  				for(k=-j;k<=j;k++)
     					{
     					ao++;
	
				 if(debugOutput) System.out.println("Fluorine: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
	
     	 				pop[j]+=molecol.ao_pop[atom_no][ao];
      					}
		  		if(debugOutput) System.out.println(" Fluorine: population of orbital " + j + " = " + pop[j]);
  				}
		 switch(i)
   			{
   			// For i = 0 the result depends on q alone; for example, q = 1 gives 323.6 + 205.7 +
   			// 28.07 = 557.37.
   			case 0: return 323.6+205.7*q+28.07*q*q;
   			
		   	 
   		 	case 1:
				if(pop[0]>=1 && pop[0]<=2)
					{
					// If getValence returns 7, then with q = 0, p0 = 2 and p1 = 5 the weights are
					// (12 - 5)/7 = 1 and (10 - 10)/7 = 0, so the result is 150.4.
					return ((val_el-1-q)*pop[0]-pop[1])*(150.4+165.5*q+27.93*q*q)/(val_el-q)
		   			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(155.1+157.7*q+28.22*q*q))/(val_el-q);
    	 				}
		 
			else 
    				{
    				 if(debugOutput) System.out.println(" Fluorine: error in population\n");
    	  			return 0;
    					}
    			default: return 0;
    			}
		}
		 
		
		public static double Neon(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Neon: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
    				{
		   		pop[j]=0;
    				for(k=-j;k<=j;k++)
     					{
     					ao++;
	
				 if(debugOutput) System.out.println("Neon: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
					 				
     					pop[j]+=molecol.ao_pop[atom_no][ao];
      					}
		  		if(debugOutput) System.out.println(" Neon: population of orbital " + j + " = " + pop[j]);
    				}
    				
		 switch(i)
    			{
    			// Both cases depend only on q; the shell totals computed above appear only in
    			// traces. An i outside 0 and 1 returns 0.
    			case 0: return 390.9+227.0*q+28.29*q*q;
    	 		case 1: return 173.9+180.2*q+28.25*q*q;
    			default:
    				if(debugOutput) System.out.println(" Neon: error in population\n");
    				return 0;
    			}
		}
		
		 public static double Sodium(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Sodium: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
    		  		{
    		  		pop[j]=0;
    		  		for(k=-j;k<=j;k++)
    		   			{
    		   			ao++;
    		 
				if(debugOutput) System.out.println("Sodium: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
    		 
    		 			pop[j]+=molecol.ao_pop[atom_no][ao];
    		 				}
	
				if(debugOutput) System.out.println(" Sodium: population of orbital " + j + " = " + pop[j]);
    		 			}
    		 			
		   		  switch(i)
    		     			{
    		     		// Depends only on q; for example, q = 1 gives 41.0 + 68.0 + 13.18 =
    		     		// 122.18.
    		     		case 0: return 41.0+68.0*q+13.18*q*q;
    		     	 
    		   		case 1: return 23.9+49.4*q+13.33*q*q;
	 
 					default:
	   					if(debugOutput) System.out.println(" Sodium: error in population\n");
	  					return 0;
    						}
   		 }
		 
	  	public static double Magnesium(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Magnesium: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
  		  	{
  		 	pop[j]=0;
   			for(k=-j;k<=j;k++)
    				{
    				ao++;
	
				if(debugOutput) System.out.println("Magnesium: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
	
    		 		pop[j]+=molecol.ao_pop[atom_no][ao];
    				 }
		  		if(debugOutput) System.out.println(" Magnesium: population of orbital " + j + " = " + pop[j]);
  	   			}
	   			
		 switch(i)
  		 	{
  		 	case 0:
   		 		// Uses the same two population weights as the earlier blended formulas. With v =
   		 		// 2, q = 0, p0 = 2 and p1 = 0, the result is 61.25.
   		 		return ((val_el-1-q)*pop[0]-pop[1])*(61.25+78.2*q+13.13*q*q)/(val_el-q)
	   			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(71.7+78.6*q+13.14*q*q))/(val_el-q);
    
			case 1:
				// A total strictly between 0 and 1 blends two quadratics, and a total from 1 to 2
				// returns the first quadratic alone. Exactly 0, a negative total or a total above
				// 2 returns 0.
				if(pop[0]<1 && pop[0]>0)
					{
					return pop[0]*(36.0+60.5*q+13.21*q*q)+
		   			(pop[1]-(val_el-1-q)*pop[0])*(41.3+61.9*q+12.05*q*q)/(val_el-q);
    	  			}
				else if(pop[0]>=1 && pop[0]<=2)
					return 36.0+60.5*q+13.21*q*q;
		
		else 
    				{
    				if(debugOutput) System.out.println(" Magnesium: error in population\n");
    	   			return 0;
    					}
    		default:
    			return 0;
    			}
		}
		
		
	  	public static double Aluminum(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		
		 if(debugOutput) System.out.println("Aluminum: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
  		  	{
  		 	pop[j]=0;
   			for(k=-j;k<=j;k++)
    				{
    				ao++;
	
				if(debugOutput) System.out.println("Aluminum: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
	
    		 		pop[j]+=molecol.ao_pop[atom_no][ao];
    				 }
		  		if(debugOutput) System.out.println(" Aluminum: population of orbital " + j + " = " + pop[j]);
  	   			}
	   			
		 switch(i)
  		 	{
  		 	case 0:
   		 		return ((val_el-1-q)*pop[0]-pop[1])*(90.8+89.0*q+13.15*q*q)/(val_el-q)
	   			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(89.4+103.6*q+9.5*q*q))/(val_el-q);
    
			case 1:
				// For i = 1, as in Silicon through Chlorine, only a shell 0 total from 1 to 2
				// gives a blended value; any other total returns 0.
				if(pop[0]>=1 && pop[0]<=2)
					{
					return ((val_el-1-q)*pop[0]-pop[1])*(47.85+71.1*q+13.29*q*q)/(val_el-q)
		   			 +((2*pop[1]-(val_el-2-q)*pop[0])*(42.8+75.65*q+12.44*q*q))/(val_el-q);
    	  			}
		
		else 
    				{
    				if(debugOutput) System.out.println(" Aluminum: error in population\n");
    	   			return 0;
    					}
    		default:
    			return 0;
    			}
		}
		 
		 
	  	public static double Silicon(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Silicon: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
		 		{
		 		pop[j]=0;
		 		for(k=-j;k<=j;k++)
		  			{
		  			ao++;
		 
				if(debugOutput) System.out.println("Silicon: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
		 
		     			pop[j]+=molecol.ao_pop[atom_no][ao];
		      			}
				if(debugOutput) System.out.println(" Silicon: population of orbital " + j + " = " + pop[j]);
		 		}
		 		
		 switch(i)
		  		{
		  		case 0:
		   			// Weighted like the other blended formulas. At q = 0 with the weights at 1 and
		   			// 0, the result is the first constant, 119.6.
		   			return ((val_el-1-q)*pop[0]-pop[1])*(119.6+99.9*q+13.08*q*q)/(val_el-q)
		 			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(111.2+118.2*q+11.12*q*q))/(val_el-q);
			
		   		case 1:
				if(pop[0]>=1 && pop[0]<=2)
					{
					return ((val_el-1-q)*pop[0]-pop[1])*(62.5+81.7*q+13.02*q*q)/(val_el-q)
		   			+ ((2*pop[1]-(val_el-2-q)*pop[0])*(19.4+110.7*q+8.82*q*q))/(val_el-q);
    	  			}
		
		else 
    				{
    				if(debugOutput) System.out.println(" Silicon: error in population\n");
    	  			return 0;
    					}
    		default:
    			return 0;
    			}
		}
		
		public static double Phosphorus(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Phosphorus: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
		  		{
		  		pop[j]=0;
		  		for(k=-j;k<=j;k++)
		   			{
		   			ao++;
		 
				if(debugOutput) System.out.println("Phosphorus: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
		 
		     			pop[j]+=molecol.ao_pop[atom_no][ao];
		      			}
				if(debugOutput) System.out.println(" Phosphorus: population of orbital " + j + " = " + pop[j]);
		 		}
		 		
		 switch(i)
		  		{
		  		case 0:
		   			// For i = 0 the result depends only on q, as in Sulfur and Chlorine; only i =
		   			// 1 uses the population weights.
		   			return 151.4+106.7*q+14.27*q*q;
			
		   		case 1:
				if(pop[0]>=1 && pop[0]<=2)
					{
					return ((val_el-1-q)*pop[0]-pop[1])*(81.6+83.9*q+15.25*q*q)/(val_el-q)
		  			 +((2*pop[1]-(val_el-2-q)*pop[0])*(100.1+83.85*q+14.25*q*q))/(val_el-q); 
    	  			}
		
		else 
    				{
    				if(debugOutput) System.out.println(" Phosphorus: error in population\n");
    	  			return 0;
    					}
    		default: return 0;
    			}
		}
		
		
		public static double Sulfur(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Sulfur: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
		  		{
		  		pop[j]=0;
		  		for(k=-j;k<=j;k++)
		   			{
		   			ao++;
		 
				if(debugOutput) System.out.println("Sulfur: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
		 
		     			pop[j]+=molecol.ao_pop[atom_no][ao];
		      			}
				if(debugOutput) System.out.println(" Sulfur: population of orbital " + j + " = " + pop[j]);
		 		}
		 		
		 switch(i)
		  		{
		  		case 0:
		   			return 166.7+124.0*q+12.23*q*q;
			
		   		case 1:
				if(pop[0]>=1 && pop[0]<=2)
					{
					// When the shell 0 and 1 totals make the first weight 0 and the second 1, the
					// result is the second quadratic, 99.7 at q = 0.
					return ((val_el-1-q)*pop[0]-pop[1])*(93.4+98.5*q+13.17*q*q)/(val_el-q)
		  			 +((2*pop[1]-(val_el-2-q)*pop[0])*(99.7+94.9*q+13.88*q*q))/(val_el-q); 
    	  			}
		
		else 
    				{
    				if(debugOutput) System.out.println(" Sulfur: error in population\n");
    	  			return 0;
    					}
    		default: return 0;
    			}
		}
		
		public static double Chlorine(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Chlorine: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
		  		{
		  		pop[j]=0;
		  		for(k=-j;k<=j;k++)
		   			{
		   			ao++;
		 
				if(debugOutput) System.out.println("Chlorine: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
		 
		     			pop[j]+=molecol.ao_pop[atom_no][ao];
		      			}
				if(debugOutput) System.out.println(" Chlorine: population of orbital " + j + " = " + pop[j]);
		 		}
		 		
		 switch(i)
		  		{
		  		case 0:
		   			// Depends only on q; for example, q = -1 gives 203.8 - 126.7 + 13.7 = 90.8.
		   			return 203.8+126.7*q+13.7*q*q;
			
		   		case 1:
				if(pop[0]>=1 && pop[0]<=2)
					{
					// The bracketed factors are divided by val_el - q, so the blend is defined
					// only while q differs from the atom's valence.
					return ((val_el-1-q)*pop[0]-pop[1])*(110.4+106.3*q+13.49*q*q)/(val_el-q)
		  			 +((2*pop[1]-(val_el-2-q)*pop[0])*(116.0+106.4*q+13.4*q*q))/(val_el-q); 
    	  			}
		
		else 
    				{
    				if(debugOutput) System.out.println(" Chlorine: error in population\n");
    	  			return 0;
    					}
    		default: return 0;
    			}
    		}
    		
    		
    		public static double Argon(int i,double q,int atom_no,Molecule molecol){
		 int j,k;
		 
		 
		 double pop[] = new double[11];
		 int l_max = molecol.atomAt(atom_no).getLmax();
		 
		 int val_el = molecol.atomAt(atom_no).getValence();
		 
		 if(debugOutput) System.out.println("Argon: l = "+i+", q = " + (float)q + ", atom_no = "+atom_no+", l_max = " + l_max);
		 int ao = 0;
		 for (j = 0; j <= l_max; j++)
    				{
		   		pop[j]=0;
    				for(k=-j;k<=j;k++)
     					{
     					ao++;
	
				 if(debugOutput) System.out.println("Argon: j = "+j +", i = " + ao + ", molecule.ao_pop[atom_no][i] = " + molecol.ao_pop[atom_no][ao]);
	
     	 				pop[j]+=molecol.ao_pop[atom_no][ao];
      					}
		  		if(debugOutput) System.out.println(" Argon: population of orbital " + j + " = " + pop[j]);
    				}
    	 switch(i)
    			{
    			// Both cases depend only on q; for example, i = 1 at q = 0 returns 127.5. An i
    			// outside 0 and 1 returns 0, with a message only when tracing is on.
    			case 0: return 235.6+138.6*q+13.24*q*q;
    	 		case 1: return 127.5+116.6*q+13.36*q*q;
    			default:
    				if(debugOutput) System.out.println(" Argon: error in population\n");
    				return 0;
    			}
		}
		
} //class Elements
