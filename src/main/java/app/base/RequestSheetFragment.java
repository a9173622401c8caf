package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.ApiAction;
import app.request.ApiCallback;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Base of the bottom sheets: a dialog fragment shown in a BottomSheetDialog, sending its requests
 * through the host screen and raising its result as an event there.
 */
public abstract class RequestSheetFragment extends AppDialogFragment implements ApiCallback {

    public ResponseActivity host;
    public BottomSheetDialog sheetDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The sheet must sit in a ResponseActivity; any other host fails this cast with a
        // ClassCastException.
        host = (ResponseActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with getTheme so the sheet keeps its style, and kept in sheetDialog for
        // subclasses.
        sheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        return sheetDialog;
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // The button text is set before onFirstShow, so first-show code finds it already filled
        // in.
        updateFinishButtonText();
        onFirstShow();
    }

    @Override
    public void onResumed() {
        super.onResumed();
        onSheetResume();
    }

    /** Runs once the sheet is shown and laid out. */
    public void onFirstShow() {
    }

    public void onSheetResume() {
    }

    /** Shows the amount to be paid on the sheet's button. */
    public void updateFinishButtonText() {
    }

    /** Sends the request with the progress dialog showing until the reply. */
    public void sendRequest(BaseRequest request) {
        sendRequest(request, true);
    }

    public void sendRequest(BaseRequest request, boolean showProgress) {
        // A request with no sender is answered to the host, and this sheet gets the reply only
        // while registered there as a listener.
        host.sendRequest(request, showProgress);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    }

    /** Raises the sheet's result as an event on the host and its listeners. */
    public void sendResult(int resultCode) {
        // The result code becomes the event id, with no arguments.
        host.notifyListeners(resultCode);
    }

    public void showProgress() {
        host.showProgress();
    }

    public void dismissProgress() {
        host.dismissProgress();
    }
}
