package qsad.math;

/** Simple class to throw if something is missing.
 */
public class NotImplementedException extends Exception {
  public NotImplementedException() {  }
  /**
   * The message is only printed. It is not passed to Exception, so getMessage() returns null and
   * toString ignores it.
   */
  public NotImplementedException( String s ) {
    System.out.println( s+"notImplemented." );
  }
  public String toString() {
  	return "Not Yet Implemented.";
  }

}
