/*
 * Non-cancelable dialog telling the user about a new app version, with its texts, label colors and
 * buttons set by a ForceUpdateLevel. newInstance stores the level's name in the arguments and
 * shows the dialog; setupContent reads the name back and configures the views from it. The exit
 * button appears only for FORCE_UPDATE and the later button only for OPTIONAL_UPDATE. Clicks open
 * the store, dismiss and notify the host activity, or finish the activity.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import util.IntentHelper;

import org.sytanix.mobilbagis.R;

import app.model.ForceUpdateLevel;

import app.base.BaseActivity2;
import app.base.ListRequestFragment;

public class ForceUpdateDialog extends ListRequestFragment implements View.OnClickListener {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnLater)
    Button btnLater;
    @BindView(R.id.btnExit)
    Button btnExit;

    /** Sent to the host when the user goes on without updating. */
    public static final int EVENT_LATER = BaseActivity2.nextId();

    /**
     * Key under which the level's enum name is stored in the arguments.
     */
    private static final String ARG_UPDATE_TYPE = "update_type";

    /**
     * Default used when no level is assigned. The level newInstance puts in the arguments always
     * replaces it.
     */
    private ForceUpdateLevel updateType = ForceUpdateLevel.OPTIONAL_UPDATE;

    public static ForceUpdateDialog newInstance(FragmentManager fragmentManager, ForceUpdateLevel updateType) {
        ForceUpdateDialog forceUpdateDialog = new ForceUpdateDialog();
        // Kept in the arguments, so the level survives the dialog being made again.
        Bundle args = new Bundle();
        // The enum's name goes in the bundle and ForceUpdateLevel.valueOf turns it back in
        // setupContent, so the stored string must match a constant exactly.
        args.putString(ARG_UPDATE_TYPE, updateType.name());
        forceUpdateDialog.setArguments(args);
        forceUpdateDialog.showDialog(fragmentManager);
        return forceUpdateDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_force_update;
    }

    @Override
    public void setupContent() {
        // Back and outside touches do not close the dialog, which leaves the three buttons as the
        // only way out.
        setCancelable(false);
        // Missing arguments or a missing key leave the field's default level in place.
        String level = getArguments() == null ? null : getArguments().getString(ARG_UPDATE_TYPE);
        if (level != null) {
            updateType = ForceUpdateLevel.valueOf(level);
        }
        tvLabel.setText(updateType.getLabelResId());
        tvTitle.setText(updateType.getTitleResId());
        tvMessage.setText(updateType.getMessageResId());
        tvLabel.setTextColor(ColorStateList.valueOf(updateType.getLabelTextColor()));
        tvLabel.setBackgroundTintList(ColorStateList.valueOf(updateType.getLabelBackgroundColor()));
        // Any level other than these two shows neither the exit nor the later button.
        btnExit.setVisibility(updateType == ForceUpdateLevel.FORCE_UPDATE ? View.VISIBLE : View.GONE);
        btnLater.setVisibility(updateType == ForceUpdateLevel.OPTIONAL_UPDATE ? View.VISIBLE : View.GONE);
        btnUpdate.setText(updateType.getPrimaryButtonTitleResId());
    }

    @Override
    public void setupListeners() {
        btnUpdate.setOnClickListener(this);
        btnLater.setOnClickListener(this);
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (btnUpdate == view) {
            // The dialog is not dismissed here, so it is still open when the user returns from the
            // store.
            IntentHelper.openStore(context);
        } else if (btnLater == view) {
            // Dismisses before sending EVENT_LATER; the host activity must be a BaseActivity2 or
            // the cast fails.
            dismiss();
            ((BaseActivity2) activity).notifyListeners(EVENT_LATER);
        } else if (btnExit == view) {
            // Ends the host activity itself, not just this dialog.
            activity.finish();
        }
    }

}
