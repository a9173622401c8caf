/*
 * Dialog base that ties a dialog to its BaseActivity2 host. Once its views are set up, it joins
 * the host's event listener list so that notifyListeners reaches it. It leaves that list when its
 * view is torn down. Before any activity start it flags the host as launching, and a returned
 * result marks the host active again. Showing and dismissing are wrapped so that a finishing or
 * destroyed host, or one past saving state, does not crash them.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.helper.AppPreferences;

import event.EventListener;

public abstract class AppDialogFragment extends BaseDialogFragment implements EventListener {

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

    @Override
    public void onEvent(int eventId, Object... args) {

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ((BaseActivity2)activity).addListener(this);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        ((BaseActivity2) activity).removeListener(this);
    }

    public App getApp(){
        // Reads the activity field filled in onCreateView, so this is only usable after
        // onCreateView has run.
        return ((BaseActivity2) activity).getApp();
    }

    public AppPreferences getSessionHelper(){
        return ((BaseActivity2)activity).getSessionHelper();
    }

    public void showIn(FragmentActivity activity){
        // Skips showing when there is no host or it is finishing or destroyed. Any exception from
        // show is printed rather than thrown.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                show(activity.getSupportFragmentManager(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity2) getActivity()).setActive(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((BaseActivity2) getActivity()).setLaunchingActivity(true);
        // Goes through the activity rather than the fragment, so the result arrives at
        // BaseActivity2.onActivityResult with this request code and is handed from there to every
        // attached fragment.
        activity.startActivityForResult(intent, requestCode);
    }
}
