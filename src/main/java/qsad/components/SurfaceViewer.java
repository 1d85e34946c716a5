package qsad.components;

import qsad.types.Surface;

/**
 * Common method names for all surface viewers.
 */
public interface SurfaceViewer {

    /**
     * @return false if only one surface may be set() and added at a time.
     *   True if the SV allows multiple surfaces to be set() and added at one time.
     */
    public boolean multipleSurfacesEnabled();

    public void addSurface    ( Surface s );
    public void removeSurface ( Surface s );
    public void removeAllSurfaces ();

    public void setSurface    ( Surface s );
    public Surface getSurface ();

    public void  setSurfaces ( Surface[] s );
    public Surface[] getSurfaces ();

    /**
     * Index-based access to the same set of surfaces as setSurfaces()/getSurfaces().
     */
    public void setSurface ( int index, Surface s );

    public Surface getSurface ( int index );

    public void showSurface ( Surface sf );
    public void hideSurface ( Surface sf );

    public void showSurfaces ( Surface[] sf );
    public void hideSurfaces ( Surface[] sf );

    public void showAllSurfaces ();
    public void hideAllSurfaces ();
}
