// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An ordered list of vtk objects with a traversal cursor; removing an item during a traversal keeps the cursor on the next item.
package vtk;

import java.util.ArrayList;

public class vtkCollection extends vtkObject {
    private final ArrayList<vtkObject> items = new ArrayList<vtkObject>();
    private int cursor = 0;

    public synchronized void AddItem(vtkObject o) {
        if (o != null) {
            items.add(o);
        }
    }

    public synchronized void RemoveItem(vtkObject o) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == o) {
                RemoveItem(i);
                return;
            }
        }
    }

    public synchronized void RemoveItem(int i) {
        if (i < 0 || i >= items.size()) {
            return;
        }
        items.remove(i);
        if (i < cursor) {
            cursor--;
        }
    }

    public synchronized void RemoveAllItems() {
        items.clear();
        cursor = 0;
    }

    /** @return 1 + the index of the item, or 0 if it is absent */
    public synchronized int IsItemPresent(vtkObject o) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == o) {
                return i + 1;
            }
        }
        return 0;
    }

    public synchronized int GetNumberOfItems() {
        return items.size();
    }

    public synchronized void InitTraversal() {
        cursor = 0;
    }

    public synchronized vtkObject GetNextItemAsObject() {
        if (cursor < items.size()) {
            return items.get(cursor++);
        }
        return null;
    }

    public synchronized vtkObject GetItemAsObject(int i) {
        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }
}
