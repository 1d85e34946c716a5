// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A growable array of floats holding the values set or inserted into it.
package vtk;

public class vtkFloatArray extends vtkDataArray {
    private float[] data = new float[0];
    private int size = 0;

    private void ensure(int n) {
        if (n > data.length) {
            float[] d = new float[Math.max(n, 2 * data.length)];
            System.arraycopy(data, 0, d, 0, size);
            data = d;
        }
    }

    public synchronized void SetNumberOfValues(int n) {
        if (n < 0) {
            n = 0;
        }
        ensure(n);
        for (int i = n; i < size; i++) {
            data[i] = 0.0f;
        }
        size = n;
    }

    public synchronized int GetNumberOfValues() {
        return size;
    }

    public int GetNumberOfTuples() {
        return GetNumberOfValues();
    }

    public synchronized void SetValue(int i, float v) {
        data[i] = v;
    }

    public synchronized void InsertValue(int i, float v) {
        ensure(i + 1);
        data[i] = v;
        if (i >= size) {
            size = i + 1;
        }
    }

    public synchronized float GetValue(int i) {
        if (i < 0 || i >= size) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return data[i];
    }

    public double GetTuple1(int i) {
        return GetValue(i);
    }
}
