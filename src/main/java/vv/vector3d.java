/*
 * A mutable 3D vector of doubles with arithmetic that returns new vectors, plus in-place set,
 * normalize and axis rotation. The static helpers use it to reposition Atom locations.
 * rotatePoint3D turns one point about anchor a, within the plane spanned by axis a→b and that
 * point. rotateAtomsToAngle uses it to bring each atom to a target angle, in degrees, from the
 * axis. rotate2Atoms sets this up for a pair, using their midpoint and half the angle.
 */
package vv;

import java.util.Enumeration;
import java.util.Vector;

import qsad.math.Point3D;
import qsad.types.Atom;

public class vector3d {
  public double dx, dy, dz;
  /**
   * Degrees-to-radians factor, π/180, applied to the degree input of rotateAtomsToAngle.
   */
  public static final double DEGTORAD = .017453292519943295;

  public vector3d() {
    dx = 0;
    dy = 0;
    dz = 0;
  }

  public vector3d(double xx, double yy, double zz) {
    dx = xx;
    dy = yy;
    dz = zz;
  }

  public vector3d(vector3d src) {
    dx = src.dx;
    dy = src.dy;
    dz = src.dz;
  }

  public vector3d(Point3D a) {
    dx = a.x;
    dy = a.y;
    dz = a.z;
  }

  /**
   * Displacement from a to b; for example, a=(1,1,1) and b=(2,3,1) give (1,2,0).
   */
  public vector3d(Point3D a, Point3D b) {
    dx = b.x - a.x;
    dy = b.y - a.y;
    dz = b.z - a.z;
  }

  public void set(double x, double y, double z) {
    dx = x;
    dy = y;
    dz = z;
  }

  /**
   * Exact double comparison of all three components; null gives false.
   */
  public boolean equals(vector3d a) {
    if (a == null) {
      return false;
    } else {
      return (dx == a.dx && dy == a.dy && dz == a.dz);
    }
  }

  /**
   * Ignores this vector and returns a fresh copy of the argument.
   */
  public vector3d copy(vector3d a) {
    return new vector3d(a);
  }

  public vector3d plus(vector3d a) {
    return new vector3d(dx + a.dx, dy + a.dy, dz + a.dz);
  }

  public vector3d minus(vector3d a) {
    return new vector3d(dx - a.dx, dy - a.dy, dz - a.dz);
  }

  public vector3d negation() {
    return new vector3d(-dx, -dy, -dz);
  }

  public double magnitude() {
    return Math.sqrt(dx * dx + dy * dy + dz * dz);
  }

  /**
   * Divides by the length, so a zero vector yields NaN components.
   */
  public vector3d unit() {
    double mag = magnitude();
    return new vector3d(dx / mag, dy / mag, dz / mag);
  }

  public void normalize() {
  	double mag = magnitude();
	  dx /= mag;
          dy /= mag;
      	  dz /= mag;
  }

  public vector3d mult(double a) {
    return new vector3d(dx * a, dy * a, dz * a);
  }

  public vector3d div(double a) {
    return new vector3d(dx / a, dy / a, dz / a);
  }

  public double dot(vector3d a) {
    return dx * a.dx + dy * a.dy + dz * a.dz;
  }

  /**
   * For example, (1,0,0)×(0,1,0): tmp.dz = 1·1 − 0·0 = 1, giving (0,0,1).
   */
  public vector3d cross(vector3d a) {
    vector3d tmp = new vector3d();

    tmp.dx = dy * a.dz - dz * a.dy;
    tmp.dy = dz * a.dx - dx * a.dz;
    tmp.dz = dx * a.dy - dy * a.dx;

    return tmp;
  }

  /**
   * Writes into tmp[0..6] the length as a y scale, then the axis and angle that turn the +y axis
   * onto this vector's direction; tmp needs at least seven slots.
   */
  public void dxdydz_to_srot(float[] tmp){
	  //sx sy sz rx ry rz rangle
        double angle;
	double mag = magnitude();

	vector3d a = new vector3d(dx/mag,dy/mag,dz/mag);

	vector3d b = new vector3d(0,1,0);

	vector3d result = b.cross(a);

	// The cross product is zero when the vector lies along ±y, so +z is used as the axis; for −y
	// the angle is π and flips y.
	if(result.magnitude() == 0){
		result.set(0,0,1);
	} else {
		result.normalize();
	}

	// For (1,0,0): b×a = (0,0,−1), and acos(0) gives π/2.
	angle = a.dot(b);
        angle = Math.acos(angle);

	tmp[0] = 0;
	tmp[1] = (float) mag;
	tmp[2] = (float) 0.0;
    	tmp[3] = (float) result.dx;
    	tmp[4] = (float) result.dy;
    	tmp[5] = (float) result.dz;
	tmp[6] = (float) angle; //angle is in radians.

  }
  /*
    Rotates this vector about the given axis by theta radians.
  */
  public void rotateAboutAxis( vector3d l, double theta )
  {
    rotateAboutAxis( l.dx, l.dy, l.dz, theta );
  }

  /*
    Rotates this vector about the axis (l, m, n) by theta radians.
  */
  public void rotateAboutAxis( double l, double m, double n, double theta )
  {
      // The formulas assume (l,m,n) has unit length; otherwise the diagonal terms such as lsq +
      // c(1−lsq) do not form a rotation.
      double[][] r = new double[4][4];

      double s      = Math.sin( theta );
      double c      = Math.cos( theta );
      double t      = 1.0 - c;
      double lsq    = l*l;
      double msq    = m*m;
      double nsq    = n*n;
      double tt     = t*( l*m );
      double rl     = t*( l*n );
      double mn     = t*( m*n );
      double slX    = s*( l );
      double smY    = s*( m );
      double snZ    = s*( n );

      r[0][0]       = lsq + c*(1 - lsq );
      r[0][1]       = tt + snZ;
      r[0][2]       = rl - smY;

      r[1][0]       = tt - snZ;
      r[1][1]       = msq + c*(1 - msq );
      r[1][2]       = mn + slX;

      r[2][0]       = rl + smY;
      r[2][1]       = mn - slX;
      r[2][2]       = nsq + c*(1 - nsq );

      // The old components are kept so each new component is computed from the originals, not from
      // partly updated values.
      double tdx    = dx;
      double tdy    = dy;
      double tdz    = dz;
      // Row vector times r; for axis (0,0,1) and θ=π/2, (1,0,0) becomes (0,1,0).
      dx            = tdx*r[0][0] + tdy*r[1][0] + tdz*r[2][0];
      dy            = tdx*r[0][1] + tdy*r[1][1] + tdz*r[2][1];
      dz            = tdx*r[0][2] + tdy*r[1][2] + tdz*r[2][2];
  }

   //rotate both atoms about point a, relative to the axis from a to their midpoint, using half the angle
   public static void rotate2Atoms(Atom p0, Point3D a, Atom p2, double angle){

	    Point3D p = p0.getLoc();
	    Point3D b = p2.getLoc();
	    Point3D m = new Point3D((p.x+b.x)/2,(p.y+b.y)/2,(p.z+b.z)/2);
	    double rotAngle = angle/2;

	    Vector rotateVector = new Vector();

	    rotateVector.addElement(p0);
	    rotateVector.addElement(p2);

	   // The angle stays in degrees here; rotateAtomsToAngle converts it.
	   rotateAtomsToAngle(a,m,rotateVector,rotAngle);
   }

  public static void rotateAtomsToAngle( Point3D a, Point3D b, Vector inVector, double inAngle )
  {
	double angle = inAngle*DEGTORAD;

	Point3D pt;
	vector3d rotAxis;
	vector3d fromPt;

        for (Enumeration e = inVector.elements() ; e.hasMoreElements() ;) {
         pt = (((Atom)e.nextElement()).getLoc());
            rotAxis = new vector3d( a, b );
            fromPt = new vector3d( a, pt );
            vector3d p = fromPt.unit();
            vector3d vAxis = rotAxis.unit();
            // Both vectors are unit length, so this is the cosine of the atom's current angle from
            // the axis.
            double dot = p.dot( vAxis );
            // Round off errors.
            if ( dot < -1.0 || dot > 1.0 ) {
              System.err.println( "vector3d.rotateSelectedToAngle(): dot = " + dot + ", vAxis=" + rotAxis + ", vAtom=" + fromPt );
            }
            else {
              // Rotates by target minus current angle; for example, a current 60° and a target 90°
              // give a 30° turn.
              rotatePoint3D( a, b, pt, angle - Math.acos( dot ));
            }
          }
        }

  public static void rotatePoint3D(Point3D a, Point3D b, Point3D pt, double angle) {
    vector3d axis = new vector3d( b.x - a.x, b.y - a.y, b.z - a.z );
    vector3d v = new vector3d(pt.x - a.x, pt.y - a.y, pt.z - a.z);
    // u is perpendicular to both the axis and v, so rotating about it keeps v in their common
    // plane and changes only its angle from the axis.
    vector3d u = axis.cross(v);
    // A point on the axis line, or at a, defines no plane and is left unchanged.
    if (u.magnitude() == 0) {
      return;
    }
    v.rotateAboutAxis( u.unit(), angle );
    // The result is written back into pt itself.
    pt.x = a.x + v.dx;
    pt.y = a.y + v.dy;
    pt.z = a.z + v.dz;
  }

  /**
   * Plain mean of the atom locations; this vector's own components are not used, and an empty
   * input returns the origin.
   */
  public Point3D centroid( Vector inArray )
    {
      Point3D pt;
      Point3D avg = new Point3D( 0.0, 0.0, 0.0 );

      if ( inArray.size() == 0 ) {
	return( avg );
      }

     int count = 0;
       for (Enumeration e = inArray.elements() ; e.hasMoreElements() ;) {
         pt = (((Atom)e.nextElement()).getLoc());
        avg.x += pt.x;
        avg.y += pt.y;
        avg.z += pt.z;
	count++;
      }

      avg.x /= (double) count;
      avg.y /= (double) count;
      avg.z /= (double) count;

      return ( avg );
  }

}
