package qsad.components;

import java.awt.Container;

/**
 *  a plain AWT Container subclass
 *
 */
public class MyContainer extends Container {
}
