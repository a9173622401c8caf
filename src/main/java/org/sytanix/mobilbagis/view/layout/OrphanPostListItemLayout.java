/*
 * Abstract RelativeLayout row that leaves the click handler to subclasses; its constructor passes
 * a null context up.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class OrphanPostListItemLayout extends RelativeLayout implements View.OnClickListener{

    protected OrphanPostListItemLayout(){
        super(null);
    }
}
