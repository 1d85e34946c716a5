package qsad;

import org.junit.runner.notification.RunListener;

/**
 * Sets up java.awt.event.MouseEvent before any test opens a window. Its set-up takes the AWT
 * lock, and once a window shows, the AWT thread may hold that lock while it waits for
 * MouseEvent: the two then wait on each other for good.
 */
public class MouseEventFirst extends RunListener {
    public MouseEventFirst() throws ClassNotFoundException {
        Class.forName("java.awt.event.MouseEvent");
    }
}
