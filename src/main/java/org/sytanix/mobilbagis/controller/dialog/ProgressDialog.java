/*
 * Non-cancelable progress dialog with an optional message line. newInstance stores the message
 * under "extra.text", applies the ProgressDialog style and shows the dialog. prepareData reads the
 * message back, and setupContent shows the text view only when the message is non-empty.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.base.ListRequestFragment;

public class ProgressDialog extends ListRequestFragment {

    @BindView(R.id.textView)
    TextView textView;

    private String message;

    public static ProgressDialog newInstance(FragmentManager fragmentManager, String message) {
        Bundle args = new Bundle();
        // A null message may be passed; it is stored as is and later hides the text view.
        args.putString("extra.text", message);
        ProgressDialog progressDialog = new ProgressDialog();
        // The style is set before showDialog so that it is in place when the dialog is built.
        progressDialog.setStyle(STYLE_NORMAL, R.style.ProgressDialog);
        progressDialog.setArguments(args);
        progressDialog.showDialog(fragmentManager);
        return progressDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void prepareData() {
        // Reads the same "extra.text" key that newInstance writes.
        message = getArguments().getString("extra.text");
    }

    @Override
    public void setupContent() {
        setCancelable(false);
        // Both null and "" count as empty, and the text view is then removed from layout with
        // View.GONE.
        if (!TextUtils.isEmpty(message)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
