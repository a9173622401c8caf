/*
 * Wraps a View together with the system AutofillManager taken from that view's context. The
 * constructor throws IllegalStateException when no manager is available. Otherwise it marks the
 * view as important for autofill (1 is View.IMPORTANT_FOR_AUTOFILL_YES).
 */
package autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillDelegate implements AutofillHandler {
    private final AutofillManager manager;
    private final SessionRegistry owner;
    private final View view;

    public final AutofillManager getManager() {
        return this.manager;
    }

    public final SessionRegistry getOwner() {
        return this.owner;
    }

    public final View getView() {
        return this.view;
    }

    public AutofillDelegate(View view, SessionRegistry owner) {
        this.view = view;
        this.owner = owner;
        AutofillManager service = view.getContext().getSystemService(AutofillManager.class);

        if (service != null) {
            manager = service;
            view.setImportantForAutofill(1);
        } else {
            throw new IllegalStateException("Autofill service could not be located.");
        }
    }
}
