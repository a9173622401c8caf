/*
 * Collects a support ticket's sub type and message, then posts the ticket. start packs the module,
 * the chosen SupportType and the sub type list into extras, and readExtras unpacks them into
 * fields before initViews uses them. The adapter reports taps to onItemClick, which records the
 * choice. The send button runs sendTicket's checks and builds AddDemandRequest, and a successful
 * DEMAND_ADD response returns RESULT_OK to the caller.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.SupportSubTypeAdapter;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.listener.ItemClickListener;
import app.model.ApiAction;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.SupportType;
import org.sytanix.mobilbagis.model.request.AddDemandRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;

import util.KeyboardUtils;
import util.ValidationMessages;

/**
 * Second step of a new support ticket: shows the chosen support type, lets the user pick one of
 * its sub types and write the message, and sends the ticket (DEMAND_ADD). A sent ticket finishes
 * with RESULT_OK.
 */
public class AddSupportSubTypeActivity extends ResponseActivity implements ItemClickListener, View.OnClickListener {

    private static final String EXTRA_MODULE = BaseActivity2.nextExtraKey();
    private static final String EXTRA_SUPPORT_TYPE = BaseActivity2.nextExtraKey();
    private static final String EXTRA_SUB_TYPES = BaseActivity2.nextExtraKey();

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvSubTypes)
    RecyclerView rvSubTypes;
    @BindView(R.id.tvSubType)
    TextView tvSubType;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.btnSend)
    Button btnSend;

    private int module;
    private SupportType supportType;
    /**
     * A final list, filled once by readExtras; the adapter is given this same instance.
     */
    private final List<SubTypeItem> subTypes = new ArrayList<>();
    /**
     * The tapped sub type; it stays null until the user picks one.
     */
    private SubTypeItem subType;

    /**
     * Opens the step for the chosen support type of a ticket of the given module. subTypes are the
     * type's sub types to choose from; when empty the ticket is sent without one.
     */
    public static void start(Activity activity, int module, SupportType supportType, ArrayList<SubTypeItem> subTypes, int requestCode) {
        Intent intent = new Intent(activity, AddSupportSubTypeActivity.class);
        intent.putExtra(EXTRA_MODULE, module);
        intent.putExtra(EXTRA_SUPPORT_TYPE, supportType);
        intent.putExtra(EXTRA_SUB_TYPES, subTypes);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_support_sub_type;
    }

    @Override
    public void readExtras() {
        // A missing module extra falls back to 0.
        module = getIntent().getIntExtra(EXTRA_MODULE, 0);
        supportType = (SupportType) getIntent().getSerializableExtra(EXTRA_SUPPORT_TYPE);
        // The raw List cast accepts whatever serializable list start put in; an absent extra
        // leaves subTypes empty.
        List items = (List) getIntent().getSerializableExtra(EXTRA_SUB_TYPES);
        if (items != null) {
            subTypes.addAll(items);
        }
    }

    @Override
    public void initViews() {
        // Needs readExtras to have set supportType first, since its name is read here.
        tvToolbarTitle.setText(supportType.getName());
        rvSubTypes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvSubTypes.setAdapter(new SupportSubTypeAdapter(context, subTypes, this));
        // With no sub types to choose from, both the list and the choice label are hidden, and
        // sendTicket skips the sub type check.
        rvSubTypes.setVisibility(subTypes.isEmpty() ? View.GONE : View.VISIBLE);
        tvSubType.setVisibility(subTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseEntity item) {
        // The cast holds as long as the adapter reports items from subTypes; a later tap replaces
        // the earlier choice and its label.
        subType = (SubTypeItem) item;
        tvSubType.setText(subType.getName());
    }

    private void sendTicket() {
        String message = etMessage.getText().toString().trim();
        // The sub type is checked before the message, so with both missing only the sub type
        // prompt shows. For example, with subTypes empty and the message "  Help ", both checks
        // pass and "Help" is sent.
        if (!subTypes.isEmpty() && subType == null) {
            ValidationMessages.show(context, R.string.add_support_choose_sub_type);
            return;
        }
        if (TextUtils.isEmpty(message)) {
            ValidationMessages.show(context, R.string.add_support_empty_message);
            return;
        }
        // The keyboard is hidden only once the input is valid, just before the request goes out.
        KeyboardUtils.hide(activity);
        // No chosen sub type maps to id 0, as when the type had none to offer.
        AddDemandRequest request = new AddDemandRequest(subType == null ? 0 : subType.getID());
        request.setModule(module);
        request.setRequestType(supportType.getID());
        request.setMessage(message);
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // On failure the screen stays open with the typed message.
        if (ApiAction.DEMAND_ADD == action && success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            // Back finishes without setting a result, so the caller gets the default cancelled
            // result.
            finish();
        } else if (btnSend == v) {
            sendTicket();
        }
    }

    /**
     * An ID and name pair to choose from: a sub type here, a payment method in the sponsorship
     * form data.
     */
    public static class SubTypeItem extends BaseEntity {
        /**
         * Only getters are declared; nothing in this class sets ID or Name.
         */
        private int ID;
        private String Name;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
