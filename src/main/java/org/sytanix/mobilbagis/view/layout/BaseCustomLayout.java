/*
 * Base class for FrameLayout views that live inside a ResponseActivity. The constructor casts the
 * context to that activity, registers this view as an API callback and as a view listener, and
 * takes the activity's session helper as its preferences. It then inflates a layout and runs the
 * init hooks. Subclasses override the empty lifecycle, response, push-notification and permission
 * hooks. sendRequest forwards to the activity until detach clears it.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import app.request.ApiCallback;

import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.BasePushNotification;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;

import app.model.ApiAction;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public abstract class BaseCustomLayout extends FrameLayout implements ApiCallback {
    public ResponseActivity activity;
    private AppPreferences preference;

    public BaseCustomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);

        // The context must be a ResponseActivity, or this cast throws ClassCastException.
        activity = (ResponseActivity)context;
        activity.addApiCallback(this);
        activity.addViewListener(this);
        preference = activity.getSessionHelper();

        // -1 means no layout was passed, so getLayoutId is asked instead; if that also returns -1,
        // nothing is inflated and none of the init hooks run.
        if(layoutId == -1)
            layoutId = getLayoutId();
        if(layoutId != -1) {
            //noinspection ConstantConditions
            LayoutInflater.from(context).inflate(layoutId, this, true);
            // Binding must follow inflation so the annotated child views exist; the hooks then
            // always run in the order data, views, others, listeners.
            ButterKnife.bind(this);

            initData();
            initViews();
            initOthers();
            initListeners();
        }
    }

    public void initViews(){}
    public void initData(){}

    public final void detach(){
        // After this, sendRequest and anything else that reads activity will meet null.
        activity = null;
    }

    public int getLayoutId() {
        return -1;
    }

    public void initListeners() {}
    public void initOthers() {}

    public void onStart(){}
    public void onResume(){}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onStop(){}
    public void onDestroy() {}

    @Override
    public void onResponse(ApiAction action, BaseResponse responseData, boolean success) {}

    /**
     * Ids come from BaseActivity2.nextId, so they share one sequence with every other caller of
     * it.
     */
    final int getNewRequestCode(){
        return BaseActivity2.nextId();
    }

    final void sendRequest(BaseRequest request){
        activity.sendRequest(request);
    }

    public AppPreferences getPreference() {
        return preference;
    }

    public void onPause() {}
    public void onRestart() {}

    public void onRefresh(){}

    /**
     * Returning false reports that this layout did not handle the notification.
     */
    public boolean handlePushNotification(BasePushNotification notification) {
        return false;
    }

    public void showPushNotification(BasePushNotification notification) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
