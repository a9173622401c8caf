/*
 * Stateless singleton that forwards each call to the matching ViewStructure method when filling
 * virtual children for autofill.
 */
package autofill;

import android.view.ViewStructure;

public final class ViewStructureHelper {

    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    private ViewStructureHelper() {
    }

    /**
     * Returns the index of the first newly added child, which callers pass to newChild.
     */
    public final int addChildCount(ViewStructure structure, int num) {
        return structure.addChildCount(num);
    }

    public final ViewStructure newChild(ViewStructure structure, int index) {
        return structure.newChild(index);
    }

    public final void setDimensions(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public final void setChildId(ViewStructure structure, int id, String packageName, String entryName, String typeName) {
        // The platform's setId takes the type name before the entry name, so the two parameters
        // are swapped here to match it.
        structure.setId(id, packageName, typeName, entryName);
    }
}
