package qsad.types;

/** A surface as the bytes of a VRML file. */
public class VrmlSurface extends Surface {
    protected byte[] bytes;

    public VrmlSurface(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
