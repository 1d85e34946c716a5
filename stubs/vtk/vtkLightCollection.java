// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A vtkCollection standing for a renderer's lights (there are no light objects here).
package vtk;

public class vtkLightCollection extends vtkCollection {
}
