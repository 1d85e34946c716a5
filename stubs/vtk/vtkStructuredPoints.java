// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Structured points: a vtkImageData holding dimensions, origin, spacing and (in its point data) scalars.
package vtk;

public class vtkStructuredPoints extends vtkImageData {
}
