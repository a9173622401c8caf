/*
 * Connects WelcomeFragment to its layout with ButterKnife by finding four views by id and
 * assigning them to the fragment's package-private fields. unbind clears those fields, and it may
 * only be called once.
 */
package org.sytanix.mobilbagis.controller.fragment.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class WelcomeFragment_ViewBinding implements Unbinder {
    private WelcomeFragment target;

    /**
     * A missing id or wrong view type throws at once, with the quoted field name in the message.
     */
    public WelcomeFragment_ViewBinding(WelcomeFragment welcomeFragment, View view) {
        this.target = welcomeFragment;
        welcomeFragment.btnSkip = (Button) Utils.findRequiredViewAsType(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
        welcomeFragment.btnLogin = (Button) Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        welcomeFragment.btnRegister = (Button) Utils.findRequiredViewAsType(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        welcomeFragment.flRoot = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    }

    /**
     * target is cleared first, so a repeated unbind throws IllegalStateException rather than
     * clearing the fields twice.
     */
    @Override
    public void unbind() {
        WelcomeFragment welcomeFragment = this.target;
        if (welcomeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        welcomeFragment.btnSkip = null;
        welcomeFragment.btnLogin = null;
        welcomeFragment.btnRegister = null;
        welcomeFragment.flRoot = null;
    }
}
