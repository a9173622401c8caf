/*
 * Callback through which a FormDesign is handed to a listener.
 */
package org.sytanix.mobilbagis.view.layout;

import org.sytanix.mobilbagis.model.entity.FormDesign;

public interface FormDesignListener {
    void onFormDesign(FormDesign formDesign);
}
