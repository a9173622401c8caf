/*
 * Looks up fourteen views of a SpecialHelperActivity by id inside a given root view and assigns
 * them to the activity's fields; unbind reverses this by nulling the same fields and refuses any
 * second call.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

public class SpecialHelperActivity_ViewBinding implements Unbinder {
    private SpecialHelperActivity target;

    public SpecialHelperActivity_ViewBinding(SpecialHelperActivity target, View source) {
        this.target = target;

        // Each lookup tolerates a missing id by leaving the field null, but a view of a different
        // class makes it fail, with the quoted text naming the field in that error. The activity
        // calls methods on most of these fields unchecked, so those it uses, such as scrollView
        // and the three action buttons, must be in its layout.
        target.ivBg = Utils.findOptionalViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llInfoContainer = Utils.findOptionalViewAsType(source, R.id.llInfoContainer, "field 'llInfoContainer'", LinearLayout.class);
        target.btnActionTop = Utils.findOptionalViewAsType(source, R.id.btnActionTop, "field 'btnActionTop'", Button.class);
        target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.btnShare = Utils.findOptionalViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
        target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.btnActionSticky = Utils.findOptionalViewAsType(source, R.id.btnActionSticky, "field 'btnActionSticky'", Button.class);
        target.btnActionBottom = Utils.findOptionalViewAsType(source, R.id.btnActionBottom, "field 'btnActionBottom'", Button.class);
        target.ibClose = Utils.findOptionalViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
        target.clRoot = Utils.findOptionalViewAsType(source, R.id.clRoot, "field 'clRoot'", CoordinatorLayout.class);
        target.flBottomBtnContainer = Utils.findOptionalViewAsType(source, R.id.flBottomBtnContainer, "field 'flBottomBtnContainer'", FrameLayout.class);
        target.flContainer = Utils.findOptionalViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.cardView = Utils.findOptionalViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        SpecialHelperActivity target = this.target;
        // Reading target into a local first lets the method detect a repeated unbind and still
        // clear the activity's fields after its own reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's hold on the view tree, WebView included.
        target.ivBg = null;
        target.tvTitle = null;
        target.llInfoContainer = null;
        target.btnActionTop = null;
        target.webView = null;
        target.btnShare = null;
        target.scrollView = null;
        target.btnActionSticky = null;
        target.btnActionBottom = null;
        target.ibClose = null;
        target.clRoot = null;
        target.flBottomBtnContainer = null;
        target.flContainer = null;
        target.cardView = null;
    }
}
