/*
 * Abstract linear layout that also acts as an API callback; its only constructor hands a null
 * context to its LinearLayout superclass.
 */
package org.sytanix.mobilbagis.view.layout.donation;

import android.widget.LinearLayout;

import app.request.ApiCallback;

public abstract class OrphanSheetSnipped extends LinearLayout implements ApiCallback {

    protected OrphanSheetSnipped() {
        super(null);
    }

}
