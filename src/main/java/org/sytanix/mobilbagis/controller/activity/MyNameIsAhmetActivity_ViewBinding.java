/*
 * Binds MyNameIsAhmetActivity's twelve view fields from a source view. The constructor looks up
 * each id as a required view of the stated type and assigns it to the matching field. unbind
 * clears the target reference and then every field, and it may run only once.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.rive.runtime.kotlin.RiveAnimationView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.MyNameIsAhmetPropertyItemLayout;

import butterknife.internal.Utils;

public class MyNameIsAhmetActivity_ViewBinding implements Unbinder {
  private MyNameIsAhmetActivity target;

  public MyNameIsAhmetActivity_ViewBinding(MyNameIsAhmetActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivBody = Utils.findRequiredViewAsType(source, R.id.ivBody, "field 'ivBody'", ImageView.class);
    target.ivToys = Utils.findRequiredViewAsType(source, R.id.ivToys, "field 'ivToys'", ImageView.class);
    target.propFood = Utils.findRequiredViewAsType(source, R.id.propFood, "field 'propFood'", MyNameIsAhmetPropertyItemLayout.class);
    target.propSchool = Utils.findRequiredViewAsType(source, R.id.propSchool, "field 'propSchool'", MyNameIsAhmetPropertyItemLayout.class);
    target.propToys = Utils.findRequiredViewAsType(source, R.id.propToys, "field 'propToys'", MyNameIsAhmetPropertyItemLayout.class);
    target.propCloth = Utils.findRequiredViewAsType(source, R.id.propCloth, "field 'propCloth'", MyNameIsAhmetPropertyItemLayout.class);
    target.btnAddBasket = Utils.findRequiredViewAsType(source, R.id.btnAddBasket, "field 'btnAddBasket'", Button.class);
    target.riveView = Utils.findRequiredViewAsType(source, R.id.riveView, "field 'riveView'", RiveAnimationView.class);
  }

  @Override
  public void unbind() {
    MyNameIsAhmetActivity target = this.target;
    // Because target is cleared before the fields, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views after unbinding.
    target.ibClose = null;
    target.flToolbar = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.ivBody = null;
    target.ivToys = null;
    target.propFood = null;
    target.propSchool = null;
    target.propToys = null;
    target.propCloth = null;
    target.btnAddBasket = null;
    target.riveView = null;
  }
}
