/*
 * Asks for a set of runtime permissions and reports the outcome through a PermissionCallback.
 * checkAndRequest is the entry point: it calls onGranted at once when everything is already
 * granted, and otherwise makes a system request. The result comes back through
 * onRequestPermissionsResult, or through onActivityResult after a visit to the app settings. The
 * request code from resolveMode routes that result to onPermissionResult. The awaitingSettings
 * flag allows one retry dialog after the first denial; any later denial goes straight to onDenied.
 */
package app.screen;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.base.ResponseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;
import util.IntentHelper;
import org.sytanix.mobilbagis.R;

public class PermissionRequester extends BaseScreen {

    private int requestCode;
    private int rationaleMessage;
    private PermissionCallback callback;

    /**
     * Set by checkAndRequest and cleared on the first denied result, so the rationale dialog
     * appears at most once per checkAndRequest call.
     */
    private boolean awaitingSettings;

    /**
     * Raw list that holds only the String permissions from the constructor; loops cast it back to
     * List<String>.
     */
    private List permissions;

    public PermissionRequester(ResponseActivity host, PermissionCallback callback, int rationaleMessage, String ... permissions) {
        super(host);
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        // Used both for the permission request and for opening settings, so either kind of result
        // can be matched against this one value.
        this.requestCode = resolveMode();
        this.callback = callback;
        this.rationaleMessage = rationaleMessage;
    }

    /**
     * Example: the first request is denied and the system would still show a rationale. The dialog
     * then re-requests. If that second request is also denied, awaitingSettings is already false,
     * so onDenied is called.
     */
    private void onPermissionResult() {
        if (allGranted()) {
            callback.onGranted();
        }
        else {
            if (awaitingSettings) {
                awaitingSettings = false;
                // When no permission would show a rationale any more, which is the case once the
                // system stops prompting, the dialog sends the user to settings instead of asking
                // again.
                showRationaleDialog(!anyShouldShowRationale());
            }
            else {
                callback.onDenied();
            }
        }
    }

    /**
     * Stops at the first permission that would show a rationale. An empty list gives false.
     */
    private boolean anyShouldShowRationale() {
        boolean shouldShow = false;
        for (String permission : (List<String>) permissions){
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
            if (shouldShow) {
                break;
            }
        }
        return shouldShow;
    }

    private void requestAll() {
        // The array is sized to the list, so toArray fills it and returns it without allocating.
        String[] selectedPermissions = new String[permissions.size()];
        ActivityCompat.requestPermissions(host, (String[]) permissions.toArray(selectedPermissions), requestCode);
    }

    private void showRationaleDialog(final boolean showSettings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        // Not cancelable, so the user must press a button. Each button ends in a new request, a
        // settings visit or onDenied, so the callback is never left waiting.
        builder.setCancelable(false);
        builder.setMessage(rationaleMessage);
        builder.setPositiveButton(R.string.permission_manager_alert_positive_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!showSettings) {
                    requestAll();
                }
                else {
                    IntentHelper.openAppSettings(host, requestCode);
                }
            }
        });
        builder.setNegativeButton(R.string.permission_manager_alert_negative_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callback.onDenied();
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, because the host may deliver results meant
        // for other screens.
        if (requestCode == this.requestCode) {
            onPermissionResult();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] ii) {
        if (i == this.requestCode) {
            onPermissionResult();
        }
    }

    public void checkAndRequest() {
        if (allGranted()) {
            callback.onGranted();
        }
        else {
            awaitingSettings = true;
            requestAll();
        }
    }

    /**
     * An empty permission list counts as fully granted.
     */
    public boolean allGranted() {
        for (String permission : (List<String>) this.permissions) {
            int flag = ContextCompat.checkSelfPermission(host, permission);
            if (flag != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionCallback {

        public void onGranted();

        public void onDenied();

    }
}
