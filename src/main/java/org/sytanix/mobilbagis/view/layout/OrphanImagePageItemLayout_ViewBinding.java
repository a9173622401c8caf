/*
 * Binds the photo and share views of OrphanImagePageItemLayout and clears them on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class OrphanImagePageItemLayout_ViewBinding implements Unbinder {
	private OrphanImagePageItemLayout target;

	public OrphanImagePageItemLayout_ViewBinding(OrphanImagePageItemLayout target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        // The share control is looked up as an ImageView, matching the type of the field.
        target.ibShare = Utils.findRequiredViewAsType(source, R.id.ibShare, "field 'ibShare'", ImageView.class);
    }

	@Override
	public void unbind() {
		OrphanImagePageItemLayout target = this.target;
      	// target is null once unbind has run, so a second call throws.
      	if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released even while the layout object is still
        // referenced.
        target.ivPhoto = null;
        target.ibShare = null;
    }
}
