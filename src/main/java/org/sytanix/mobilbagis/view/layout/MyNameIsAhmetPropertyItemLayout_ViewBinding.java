/*
 * Connects a MyNameIsAhmetPropertyItemLayout to the six views it uses. The constructor looks up
 * each id in source and stores the view in the matching field, and unbind clears them again. Each
 * lookup throws if the id is missing or the view has a different type.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class MyNameIsAhmetPropertyItemLayout_ViewBinding implements Unbinder {
    private MyNameIsAhmetPropertyItemLayout target;

    public MyNameIsAhmetPropertyItemLayout_ViewBinding(MyNameIsAhmetPropertyItemLayout target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.ibIncrement = Utils.findRequiredViewAsType(source, R.id.ibIncrement, "field 'ibIncrement'", ImageButton.class);
        target.ibDecrement = Utils.findRequiredViewAsType(source, R.id.ibDecrement, "field 'ibDecrement'", ImageButton.class);
    }

    @Override
    public void unbind() {
        MyNameIsAhmetPropertyItemLayout target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the layout's references to the views, so the views are not held
        // after unbinding.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.ibIncrement = null;
        target.ibDecrement = null;
    }
}
