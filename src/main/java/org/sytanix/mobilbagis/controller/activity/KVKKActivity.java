/*
 * loadData() asks the server for the KVKK text, and the KVKK response fills the screen with its
 * HTML body, the button label and the stored consent. The sign-in state from the session helper
 * decides two things. In initViews() it shows or hides the consent box, and on save it chooses
 * between sending UpdateKvkkRequest and simply closing. Only a successful KVKK_UPDATE closes the
 * screen after a save.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.base.ResponseActivity;
import app.model.ApiAction;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.request.GetKvkkRequest;
import org.sytanix.mobilbagis.model.request.UpdateKvkkRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetKvkkResponse;

/**
 * Shows the KVKK (personal data protection) text from the server. A signed-in user sees whether
 * consent is given and saves the answer with the server's button; a guest only reads the text and
 * the button closes the screen.
 */
public class KVKKActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.cbAllow)
    CheckBox cbAllow;

    @BindView(R.id.btnSave)
    Button btnSave;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KVKKActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_kvkk;
    }

    @Override
    public void initViews() {
        // GONE rather than INVISIBLE, so the box takes up no space for a guest.
        cbAllow.setVisibility(getSessionHelper().isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        sendRequest(new GetKvkkRequest());
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            finishActivity();
        } else if (btnSave == v) {
            if (getSessionHelper().isLoggedIn()) {
                // Sends the box's current state as true or false; the screen stays open until
                // KVKK_UPDATE comes back with success.
                sendRequest(new UpdateKvkkRequest(cbAllow.isChecked()));
            } else {
                finishActivity();
            }
        }
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // A failed response for either action is ignored, so the screen stays as it was.
        if (action == ApiAction.KVKK && success) {
            GetKvkkResponse kvkk = (GetKvkkResponse) response;
            // A null text or button label keeps the layout's own value. The two-argument
            // Html.fromHtml with FROM_HTML_MODE_COMPACT needs API level 24 or later.
            if (kvkk.getText() != null) {
                tvContent.setText(Html.fromHtml(kvkk.getText(), Html.FROM_HTML_MODE_COMPACT));
            }
            if (kvkk.getButtonText() != null) {
                btnSave.setText(kvkk.getButtonText());
            }
            // Set for guests as well, even though their box is hidden.
            cbAllow.setChecked(kvkk.isAllow());
        } else if (action == ApiAction.KVKK_UPDATE && success) {
            finishActivity();
        }
    }
}
