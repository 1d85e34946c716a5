// Stand-in for a web browser's applet support: it does the browser's part for
// the applet class named on its command line and nothing more. The document
// base is the project's folder src/main/ (where resources/ lies), or the one
// given by -Dapplet.documentBase=<folder>; images load through the Toolkit.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletHost implements AppletStub, AppletContext {

    private final Applet applet;
    private final URL documentBase;

    public AppletHost(Applet applet, URL documentBase) {
        this.applet = applet;
        this.documentBase = documentBase;
        applet.setStub(this);
    }

    /** Usage: AppletHost <applet class> [width height] */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("usage: java applethost.AppletHost <applet class> [width height]");
            return;
        }
        Constructor<?> make = Class.forName(args[0]).getDeclaredConstructor();
        make.setAccessible(true);                   // AvtkTest is package-private
        Applet applet = (Applet) make.newInstance();
        File base = new File(System.getProperty("applet.documentBase", "src/main"));
        new AppletHost(applet, base.getAbsoluteFile().toURI().toURL());
        Frame frame = new Frame(args[0]);
        frame.setLayout(new BorderLayout());
        frame.add("Center", applet);
        frame.setSize(args.length > 2 ? Integer.parseInt(args[1]) : 800,
                      args.length > 2 ? Integer.parseInt(args[2]) : 600);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        applet.init();
        frame.validate();
        frame.setVisible(true);
        applet.start();
    }

    // AppletStub

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return documentBase; }
    public URL getCodeBase() { return documentBase; }
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext

    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void showStatus(String status) { System.out.println(status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
