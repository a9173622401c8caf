/*
 * Base for screen objects that tie themselves to a ResponseActivity and receive its callbacks.
 * Construction registers the screen with the host as both an attached screen and an activity
 * listener. The lifecycle, refresh and push hooks do nothing here, and subclasses override the
 * ones they need. Subclasses must handle activity results and permission results themselves.
 */
package app.screen;

import android.content.Intent;

import app.base.AppFragment;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;
import app.request.ApiCallback;

import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.BasePushNotification;
import org.sytanix.mobilbagis.model.response.BaseResponse;

public abstract class BaseScreen implements ApiCallback {

    public ResponseActivity host;
    public AppPreferences helper;
    public ResponseActivity state;

    /**
     * The host receives this object before any subclass constructor body has run, so subclass
     * fields are still unset at that moment.
     */
    public BaseScreen(ResponseActivity host) {
        this.host = host;
        this.host.attachScreen(this);
        this.host.addActivityListener(this);
        helper = new AppPreferences(host);
    }

    /**
     * Clears only the host field; the registrations made in the constructor are left as they are.
     */
    public final void detach() {
        host = null;
    }

    /**
     * Takes the id from AppFragment.nextId() when state is set, and from BaseActivity2.nextId()
     * when it is null.
     */
    public final int resolveMode() {
        return state != null ? AppFragment.nextId() : BaseActivity2.nextId();
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onRefresh() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onCreate() {

    }

    public void onDestroy() {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean handlePush(BasePushNotification baseNotification) {
        return false;
    }

    public void onPushReceived(BasePushNotification baseNotification) {

    }

    public abstract void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);

}
