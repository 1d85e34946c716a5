/*
 * Applet entry point that builds the whole GUI: init optionally asks for Netscape privileges by
 * reflection, tries to load the native vtkJava library, then creates a MolViewer wired with the
 * same using_netscape flag and adds it; a failed library load is only reported and init carries
 * on.
 */
package qsad.components;

import java.applet.Applet;

public class MolViewerApplet extends Applet {

	/** used to control whether or not to ask for jar privileges */
	public boolean using_netscape = false;

	public void init() {
		System.out.println("applet.init()");
		if ( using_netscape ) {
			try {
				// Looks up enablePrivilege(String) by reflection; any exception, including the
				// class being absent, is caught below and only printed.
				Class.forName("netscape.security.PrivilegeManager").
				getDeclaredMethod("enablePrivilege", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass})
				.invoke(null, new Object[] {"30Capabilities"});
			}
			catch (Exception e) {
				System.err.println("MolViewerApplet.init(): unknown exception while asking for Netscape 30Capabilities");
			}
		}
		try {
			System.out.print("calling loadLibrary(\"vtkJava\")...");
			System.loadLibrary("vtkJava");
			System.out.println("Success!");
		} catch ( UnsatisfiedLinkError e ) {
			System.out.println("Failure. Unable to compute and display isosurfaces.");
		}
		System.out.println("applet init ....creating new MolViewer2 instance.");
		// The no-argument constructor keeps the default "pdb_files" directory for the file dialog.
		MolViewer mv = new MolViewer();
		System.out.println("applet init ....calling mv.setitallup( " + using_netscape + " )" );
		mv.setitallup(using_netscape);
		System.out.println("applet init ....adding mv to the applet.");
		add(mv);
	}

	public void start() {
			/* no background process needed */
	}

/**
 * Caches the String Class object, filled lazily the first time the privilege request runs.
 */
static Class stringClass;

  static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		} catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
