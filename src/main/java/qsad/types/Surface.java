package qsad.types;

import java.io.Serializable;

/**
 * A computed surface (an isosurface of a function), in one of the forms
 * the viewers take: VRML text in memory or in a file, or VTK actors.
 */
public abstract class Surface implements Serializable {
}
