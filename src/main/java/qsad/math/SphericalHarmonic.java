/*
 * Provides the angular functions Y(l,m) in three forms chosen by the type constant, and converts
 * between (l,m) and orbital labels. factory checks l and m and looks in a shared static cache. On
 * a miss it builds a closed-form subclass for l up to 3 in REAL or COMPLEX form, a general-form
 * object for higher l, or a plain instance for STANDARD, and caches the result. getLabel maps
 * (l,m,type) to names such as dxz or d+1, and getL and getM parse those names back.
 */
package qsad.math;

import java.io.Serializable;
import java.util.Hashtable;

public class SphericalHarmonic implements AngularFunction,Serializable {
    static final long serialVersionUID=-2801329735303598871L;
	public static final int STANDARD=0;
	public static final int REAL=1;
	public static final int COMPLEX=2;
	public static final double SQRT_1_4PI=Math.sqrt(0.07957747154594767);
	public static final double SQRT_3_4PI=Math.sqrt(0.238732414637843);
	public static final double SQRT_5_16PI=Math.sqrt(0.0994718394324346);
	public static final double SQRT_15_8PI=Math.sqrt(0.5968310365946076);
	public static final double SQRT_15_16PI=Math.sqrt(0.2984155182973038);
	public static final double SQRT_7_16PI=Math.sqrt(0.13926057520540844);
	public static final double SQRT_21_16PI=Math.sqrt(0.4177817256162253);
	public static final double SQRT_21_32PI=Math.sqrt(0.20889086280811264);
	public static final double SQRT_105_2PI=Math.sqrt(16.71126902464901);
	public static final double SQRT_105_8PI=Math.sqrt(4.177817256162252);
	public static final double SQRT_105_16PI=Math.sqrt(2.088908628081126);
	public static final double SQRT_105_4PI=Math.sqrt(8.355634512324505);
	public static final double SQRT_35_32PI=Math.sqrt(0.34815143801352105);
	public static final double SQRT_3_8PI=Math.sqrt(0.1193662073189215);
	public static final double SQRT_15_32PI=Math.sqrt(0.1492077591486519);
	public static final double SQRT_21_64PI=Math.sqrt(0.10444543140405632);
	public static final double SQRT_105_32PI=Math.sqrt(1.044454314040563);
	public static final double SQRT_35_64PI=Math.sqrt(0.17407571900676053);
	public static final double SQRT_35_16PI=Math.sqrt(0.6963028760270421);

	/** cache of spherical harmonics */
	final static Hashtable cache=new Hashtable(17);

	/**
	 * Leaves l and m at 0 and label null unless the caller sets them.
	 */
	protected SphericalHarmonic() {}

	protected int l;
	protected int m;
	
	public String label;

	/**
	 * Sets label to the generic form, for example (2,1) gives Y(2,1), never the s/p/d/f names.
	 */
	public SphericalHarmonic(int l, int m) {
		this.l=l;
		this.m=m;
		label=getLabel(this.l,this.m);
	}
	
	/*
	 * Returns the Y(l,m) of the given type, using the subclasses
	 * with closed solutions where available. Created objects are cached.
	 */
	public final static SphericalHarmonic factory(int l, int m, int type) {
		/**
		 *
		 * check if L and M combinations are valid
		 *
		 */

		if(Math.abs(m)>l) {
			// Any negative l also fails this test, because |m| is never negative. The fallback
			// Y(0,0) is built fresh each time and is not cached.
			System.err.println("Invalid input to SphericalHarmonic.factory(); |M|>L");
			return new SphericalHarmonic(0,0);
		}
		
		/**
		 *
		 * Check cache first.
		 *
		 */
		SphericalHarmonic Y=null;	
		String typeName="";
		if(type==REAL) {
			typeName="REAL";
		}
		else if(type==COMPLEX) {
			typeName="COMPLEX";
		}
		// STANDARD adds no suffix, so (2,-1) gives the key Y2-1 for STANDARD and Y2-1REAL for
		// REAL. The REAL and COMPLEX forms are therefore cached separately.
		final String key="Y"+l+""+m+typeName;
		Object object=cache.get(key);
		if(object!=null) {
			return (SphericalHarmonic)object;
		}
		
		/**
		 *
		 * Check if Y(l,m) is a type with a closed solution.
		 *
		 */
		if(type==REAL || type==COMPLEX) {
			// For m=0 one subclass serves both REAL and COMPLEX, though each type is still cached
			// under its own key.
			if(l==0 && m==0) {
				Y=new Ys();
			}
			else if(l==1) {
				if(m==0) {
					Y=new Ypz();
				}
				else if(m==1) {
					if(type==REAL) Y=new Ypx(); //REAL
					else Y=new Yp1(); //COMPLEX
				}
				else if(m==-1) {
					if(type==REAL) Y=new Ypy(); //REAL
					else Y=new Yp_1(); //COMPLEX			
				}
			}
			else if(l==2) {
				if(m==0) {
					Y=new Ydz2();
				}
				else if(m==1) {
					if(type==REAL) Y=new Ydxz(); //REAL
					else Y=new Yd1(); //COMPLEX			
				}
				else if(m==-1) {
					if(type==REAL) Y=new Ydyz(); //REAL
					else Y=new Yd_1(); //COMPLEX			
				}
				else if(m==2) {
					if(type==REAL) Y=new Ydxy(); //REAL
					else Y=new Yd2(); //COMPLEX			
				}
				else if(m==-2) {
					if(type==REAL) Y=new Ydx2_y2(); //REAL
					else Y=new Yd_2(); //COMPLEX			
				}
			}
			else if(l==3) {
				if(m==0) {
					Y=new Yfz3();
				}
				else if(m==1) {
					if(type==REAL) Y=new Yfxz2(); //REAL
					else Y=new Yf1(); //COMPLEX			
				}
				else if(m==-1) {
					if(type==REAL) Y=new Yfyz2(); //REAL
					else Y=new Yf_1(); //COMPLEX			
				}
				else if(m==2) {
					if(type==REAL) Y=new Yfzx2_y2(); //REAL
					else Y=new Yf2(); //COMPLEX			
				}
				else if(m==-2) {
					if(type==REAL) Y=new Yfxyz(); //REAL
					else Y=new Yf_2(); //COMPLEX			
				}
				else if(m==3) {
					if(type==REAL) Y=new Yfxx2_y2(); //REAL
					else Y=new Yf3(); //COMPLEX			
				}
				else if(m==-3) {
					if(type==REAL) Y=new Yfyx2_y2(); //REAL
					else Y=new Yf_3(); //COMPLEX			
				}
				
			}
			else {
				// For l above 3, falls back to the general forms: AngRealForm for REAL and
				// AngImagForm for COMPLEX.
				if(type==REAL) {
					Y=new AngRealForm(l,m); //REAL
				}
				else if(type==COMPLEX) {
					Y=new AngImagForm(l,m); //COMPLEX FORM
				}
					
			}
		}
		else {
			/**
			 *
			 * Standard type: a plain SphericalHarmonic that computes
			 * the value by the general equation.
			 *
			 */
			Y=new SphericalHarmonic(l,m);
		}
		
		if(Y!=null) {
			cache.put(key,Y);
		}
		// Except for invalid input, the returned object is the one stored in the cache, so later
		// calls with the same key get this same instance.
		return Y;
	}
	
	/**
	 * Gives s/p/d/f names: for REAL, the real-orbital names such as dxz; for any other type, the
	 * signed-m form such as d+1. For l above 3 it falls back to Y(l,m), and an invalid |m|>l
	 * returns an empty string.
	 */
	public static final String getLabel(int l, int m, int type) {
		if(Math.abs(m)>l) {
			System.err.println("Invalid input to SphericalHarmonic.factory(); |M|>L");
			return "";
		}
		if(l==0 && m==0) {
			if(type==REAL) {
				return "s";
			}
			return "s0";
		}
		if(l==1) {
			if(m==0) {
				if(type==REAL) {
					return "pz";
				}
				return "p0";
			}
			else if(m==1) {
				if(type==REAL) {
					return "px";
				}
				return "p+1";
			}
			else if(m==-1) {
				if(type==REAL) {
					return "py";
				}
				return "p-1";
			}
		}
		else if(l==2) {
			if(m==0) {
				if(type==REAL) {
					return "dz2";
				}
				return "d0";
			}
			else if(m==1) {
				if(type==REAL) {
					return "dxz";
				}
				return "d+1";
			}
			else if(m==-1) {
				if(type==REAL) {
					return "dyz";
				}	
				return "d-1";
			}
			else if(m==2) {
				if(type==REAL) {
					return "dxy";
				}
				return "d+2";
			}
			else if(m==-2) {
				if(type==REAL) {
					return "dx2-y2";
				}
				return "d-2";
			}
		}
		else if(l==3) {
			if(m==0) {
				if(type==REAL) {
					return "fz3";
				}
				return "f0";
			}
			else if(m==1) {
				if(type==REAL) {
					return "fxz2";
				}
				return "f+1";
			}
			else if(m==-1) {
				if(type==REAL) {
					return "fyz2";
				}	
				return "f-1";
			}
			else if(m==2) {
				if(type==REAL) {
					return "fz(x2-y2)";
				}
				return "f+2";
			}
			else if(m==-2) {
				if(type==REAL) {
					return "fxyz";
				}
				return "f-2";
			}
			else if(m==3) {
				if(type==REAL) {
					return "fx(x2-y2)";
				}
				return "f+3";
			}
			else if(m==-3) {
				if(type==REAL) {
					return "fy(x2-y2)";
				}
				return "f-3";
			}
		}
		
		return getLabel(l,m);
	}
	
	public static final String getLabel(int l, int m) {
		return "Y("+l+","+m+")";
	}
	
	
	/**
	 * Reads l from the first letter, ignoring case, so dxz gives 2. For the Y form it parses the
	 * text between the opening parenthesis and the comma, so Y(4,-2) gives 4. Anything else is
	 * logged and gives 0.
	 */
	public static final int getL(String l) {
		if(l.substring(0,1).toLowerCase().equals("s")) {
			return 0;
		}
		else if(l.substring(0,1).toLowerCase().equals("p")) {
			return 1;
		}
		else if(l.substring(0,1).toLowerCase().equals("d")) {
			return 2;
		}
		else if(l.substring(0,1).toLowerCase().equals("f")) {
			return 3;
		}
		try {
			if(l.substring(0,1).equals("Y")) {
				return Integer.parseInt(l.substring(2,l.indexOf(',')));
			}
		}
		catch (Exception err) {}
		System.err.println("Error in SphericalHarmonic.getL("+l+");");
		return 0;	
	}
	
	/**
	 * Inverts getLabel, matching case-sensitively. REAL names are matched on the letters after the
	 * first: fz(x2-y2) gives 2 through z(, and dx2-y2 gives -2 through x2. Signed forms fall
	 * through to parseInt, so d-2 gives -2 and p+1 gives 1, and Y(2,-1) parses to -1. Any failure
	 * is logged and gives 0.
	 */
	public static final int getM(String m) {
		try {
			if(m.substring(0,1).equals("s")) {
				return 0;
			}
			else if(m.substring(0,1).equals("p")) {
				if(m.substring(1,2).equals("z")) {
					return 0;
				}
				else if(m.substring(1,2).equals("x")) {
					return 1;
				}
				else if(m.substring(1,2).equals("y")) {
					return -1;
				}
				return Integer.parseInt(m.substring(1,m.length()));
			}
			else if(m.substring(0,1).equals("d")) {
				if(m.substring(1,3).equals("z2")) {
					return 0;
				}
				else if(m.substring(1,3).equals("xz")) {
					return 1;
				}
				else if(m.substring(1,3).equals("yz")) {
					return -1;
				}
				else if(m.substring(1,3).equals("xy")) {
					return 2;
				}
				else if(m.substring(1,3).equals("x2")) {
					return -2;
				}
				return Integer.parseInt(m.substring(1,m.length()));
			}
			else if(m.substring(0,1).equals("f")) {
				if(m.substring(1,3).equals("z3")) {
					return 0;
				}
				else if(m.substring(1,3).equals("xz")) {
					return 1;
				}
				else if(m.substring(1,3).equals("yz")) {
					return -1;
				}
				else if(m.substring(1,3).equals("z(")) {
					return 2;
				}
				else if(m.substring(1,3).equals("xy")) {
					return -2;
				}
				else if(m.substring(1,3).equals("x(")) {
					return 3;
				}
				else if(m.substring(1,3).equals("y(")) {
					return -3;
				}
				return Integer.parseInt(m.substring(1,m.length()));
			}
			else if(m.substring(0,1).equals("Y")) {
				return Integer.parseInt(m.substring(m.indexOf(',')+1,m.indexOf(')')));
			}
		}
		catch (Exception err) {}
		System.err.println("Error in SphericalHarmonic.getL("+m+");");
		return 0;
	}


	/**
	 * Returns 0 in this class. A plain STANDARD instance gets a value only through the Complex
	 * overload, which passes l and m to QSADMath.Ylm.
	 */
	public double Ylm(double theta, double phi) {
		return 0f;
	}

	public Complex Ylm(Complex tp, double theta, double phi) {
		return QSADMath.Ylm(tp,l,m,theta,phi);
	}

	/**
	 * When no label is set, for example after the protected no-argument constructor, l=2 and m=-1
	 * give Y2-1.
	 */
	public String toString() {
		if(label==null || label=="") {
			return "Y"+l+""+m;
		}
		return label;
	}
}
