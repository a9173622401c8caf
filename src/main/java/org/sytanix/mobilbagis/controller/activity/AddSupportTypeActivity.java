package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.SupportTypeAdapter;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.listener.ItemClickListener;
import app.model.ApiAction;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.SupportTypeGroup;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.SupportType;
import org.sytanix.mobilbagis.model.request.GetDemandTypesRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.demand.GetDemandTypesResponse;

/**
 * First step of a new support ticket: lists the support types (DEMAND_TYPES) of the ticket's
 * module and opens AddSupportSubTypeActivity for the tapped one. A sent ticket is passed back to
 * the caller as RESULT_OK.
 */
public class AddSupportTypeActivity extends ResponseActivity implements ItemClickListener, View.OnClickListener {

    /**
     * Public so callers can match the result of start() with it.
     */
    public static final int REQUEST_ADD_TICKET = BaseActivity2.nextRequestCode();
    private static final int REQUEST_SUB_TYPE = BaseActivity2.nextRequestCode();
    private static final String EXTRA_MODULE = BaseActivity2.nextExtraKey();
    private static final String EXTRA_TITLE = BaseActivity2.nextExtraKey();

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvSupportTypes)
    RecyclerView rvSupportTypes;

    private int module;
    private String title;
    private final List<SupportType> supportTypes = new ArrayList<>();
    private SupportTypeAdapter adapter;

    /**
     * Opens the screen for a ticket of the given module (1 for a card or order, 0 otherwise).
     * The title names what the ticket is about (a card mask, a sponsorship), or is null.
     * referenceId names the card, order or sponsorship (-1 for none); AddDemandRequest has no
     * field for it, so it is not sent.
     */
    public static void start(Activity activity, int module, int referenceId, String title, int requestCode) {
        Intent intent = new Intent(activity, AddSupportTypeActivity.class);
        intent.putExtra(EXTRA_MODULE, module);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_support_type;
    }

    @Override
    public void readExtras() {
        module = getIntent().getIntExtra(EXTRA_MODULE, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void initViews() {
        // A null or empty title leaves the toolbar to the group label set when the types arrive.
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setText(title);
        }
        adapter = new SupportTypeAdapter(context, supportTypes, this);
        rvSupportTypes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvSupportTypes.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The request names no module. Filtering by module happens in showSupportTypes.
        GetDemandTypesRequest request = new GetDemandTypesRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        if (ApiAction.DEMAND_TYPES == action && success) {
            showSupportTypes(((GetDemandTypesResponse) response).getList());
        }
    }

    /**
     * Shows the types of the groups of this screen's module.
     */
    private void showSupportTypes(List<SupportTypeGroup> groups) {
        // Cleared first, so a repeated response does not duplicate the list.
        supportTypes.clear();
        for (SupportTypeGroup group : groups) {
            if (group.getModule() == module && group.getList() != null) {
                supportTypes.addAll(group.getList());
                // With no title given, the label of the last matching group wins.
                if (TextUtils.isEmpty(title)) {
                    tvToolbarTitle.setText(group.getLabel());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the next step for the tapped type. The model's SupportType carries no sub types, so
     * none are passed on.
     */
    @Override
    public void onItemClick(BaseEntity item) {
        // An empty list means the next step hides its picker and sends the ticket with sub type 0.
        AddSupportSubTypeActivity.start(activity, module, (SupportType) item, new ArrayList<>(), REQUEST_SUB_TYPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a sent ticket closes this step too. Backing out of the sub type step leaves the
        // user here.
        if (REQUEST_SUB_TYPE == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            finish();
        }
    }
}
