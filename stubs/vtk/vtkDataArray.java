// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base of the one-component data arrays.
package vtk;

public abstract class vtkDataArray extends vtkObject {
    public abstract int GetNumberOfTuples();

    public abstract double GetTuple1(int i);

}
