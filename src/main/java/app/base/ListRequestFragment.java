/*
 * Dialogs opened by showDialog are tagged with their runtime class's simple name.
 */
package app.base;

import androidx.fragment.app.FragmentManager;

/** Base of the app's dialogs. */
public abstract class ListRequestFragment extends AppDialogFragment {

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }
}
