// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A point picker; picks nothing.
package vtk;

public class vtkPointPicker extends vtkObject {
}
