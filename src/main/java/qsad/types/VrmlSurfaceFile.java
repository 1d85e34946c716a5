package qsad.types;

/** A surface written to a VRML file. */
public class VrmlSurfaceFile extends Surface {
    protected String filename;

    public VrmlSurfaceFile(String filename) {
        this.filename = filename;
    }
}
