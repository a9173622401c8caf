/*
 * Screen-fragment base that wires a fragment into its BaseActivity2 host. It registers for host
 * events once its views are ready and unregisters when the view is torn down. It marks the host as
 * launching before any activity start, and exposes the host's app, preferences and shared
 * counters. The keyboard hooks are empty defaults that the host's layout listener calls for
 * fragments in its keyboard list.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.helper.AppPreferences;

import event.EventListener;

public abstract class AppFragment extends BaseFragment2 implements EventListener {

    @Override
    public void startActivity(Intent intent) {
        ((BaseActivity2) getActivity()).setLaunchingActivity(true);
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        ((BaseActivity2) getActivity()).setLaunchingActivity(true);
        super.startActivity(intent, options);
    }

    /**
     * These static wrappers draw from BaseActivity2's process-wide counters, so a code taken here
     * never repeats one taken by an activity or another fragment.
     */
    public static int nextRequestCode() {
        return BaseActivity2.nextRequestCode();
    }

    public static String nextExtraKey() {
        return BaseActivity2.nextExtraKey();
    }

    public static int nextId() {
        return BaseActivity2.nextId();
    }

    public App getApp() {
        return ((BaseActivity2) activity).getApp();
    }

    public AppPreferences getSessionHelper() {
        return ((BaseActivity2) activity).getSessionHelper();
    }

    public void onEvent(int eventId, Object... args) {

    }

    public void onKeyboardHidden() {

    }

    /**
     * keyboardHeight is the pixel difference the host measured: for example 900 when the visible
     * frame is 900 pixels shorter than the root minus the bars.
     */
    public void onKeyboardShown(int keyboardHeight) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips marking the host active when the fragment is no longer attached to an activity.
        if(getActivity() != null){
            ((BaseActivity2)getActivity()).setActive(true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((BaseActivity2) getActivity()).setLaunchingActivity(true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        ((BaseActivity2) activity).addListener(this);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        ((BaseActivity2) activity).removeListener(this);
    }
}
