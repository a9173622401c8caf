/*
 * Lists the account's donations of one selected type, page by page, with an empty-state panel and
 * an action button. setDonateType clears the paging state and the list, then asks for page 1. Each
 * DONATES response appends its items, gives them the selected type, and sets the current page,
 * which decides whether the adapter shows load-more. Clicking a donation opens its receipt,
 * clicking any other entity asks for the next page, and the button sends actionType to the host's
 * listeners. bindViews must run before setDonateType because it creates the list, the adapter and
 * the host reference.
 */
package org.sytanix.mobilbagis.controller.fragment.donate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.DonationReceiptActivity;
import org.sytanix.mobilbagis.model.entity.ActionItem;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.DonateTypeItem;
import org.sytanix.mobilbagis.model.entity.Page;
import org.sytanix.mobilbagis.model.request.GetDonatesRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetDonatesResponse;

import app.adapter.DonateAdapter;

import app.model.ApiAction;

import app.base.ResponseActivity;
import app.base.ListRequestActivity;
import app.base.AppFragment;

public class MyDonationsFragment extends ListRequestActivity implements ItemClickListener, View.OnClickListener {
    /**
     * Set once at class load from AppFragment.nextRequestCode and passed to host.notifyListeners
     * when the action button is tapped.
     */
    public static final int actionType = AppFragment.nextRequestCode();

    @BindView(R.id.rvDonates)
    RecyclerView rvDonates;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    private DonateAdapter adapter;
    private List items;
    private DonateTypeItem donateType;
    private Page page;
    private GetDonatesResponse response;
    /**
     * Copied from the selected type's count and read only when a response carries no Page.
     */
    private int totalCount;
    private ResponseActivity host;

    private void updateEmptyState() {
        if (items.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            rvDonates.setVisibility(View.GONE);
            return;
        }
        llEmpty.setVisibility(View.GONE);
        rvDonates.setVisibility(View.VISIBLE);
    }

    private void onDonatesLoaded(BaseResponse baseResponse) {
        response = (GetDonatesResponse) baseResponse;
        GetDonatesRequest request = (GetDonatesRequest) response.getRequest();
        page = response.getPage();
        // Adds rather than replaces, so pages accumulate until setDonateType clears the list.
        items.addAll(response.getList());
        // Every item, including those from earlier pages, is given the current type and type enum
        // again.
        for (ActionItem item : (List<ActionItem>) items) {
            item.setType(donateType.getType());
            item.setTypeEnum(donateType.getTypeEnumInt());
        }

        // When the response has no page info, one is built from the requested page number,
        // totalCount and the size of this batch.
        if (page == null) {
            page = new Page(request.getPage(), totalCount, response.getList().size());
        }

        page.setCurrent(request.getPage());
        if (page.isLoadMoreEnabled()) {
            adapter.showLoadMore();
        } else {
            adapter.hideLoadMore();
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
    }

    @Override
    public void setupContent() {
        rvDonates.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvDonates.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        btnAction.setOnClickListener(this);
    }

    public void requestDonates() {
        GetDonatesRequest request = new GetDonatesRequest();
        request.setActionType(donateType.getTypeEnumInt());
        request.setAccountId(host.getSessionHelper().getAccountId());
        request.setToken(host.getSessionHelper().getToken());
        // After a reset page is null, so the first request asks for page 1; later requests ask for
        // page.getNextPage().
        request.setPage(page == null ? 1 : page.getNextPage());
        sendRequest(request);
    }

    public void setDonateType(DonateTypeItem donateType) {
        // Clearing page and items first makes the next request ask for page 1 and keeps the old
        // type's items from mixing with the new ones.
        page = null;
        items.clear();
        this.donateType = donateType;
        totalCount = donateType.getCount();
        adapter.hideLoadMore();
        adapter.notifyDataSetChanged();
        requestDonates();
        // Runs before the response arrives, so the empty panel is shown while the first page
        // loads.
        updateEmptyState();
    }

    @Override
    public void onItemClick(BaseEntity item) {
        if (item instanceof ActionItem) {
            DonationReceiptActivity.start(host, (ActionItem) item);
        } else {
            requestDonates();
        }
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean requestResult) {
        if (ApiAction.DONATES == action && requestResult) {
            onDonatesLoaded(response);
        }
    }

    @Override
    public void onClick(View v) {
        if (btnAction == v) {
            host.notifyListeners(actionType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_donations;
    }

    @Override
    public void bindViews() {
        host = (ResponseActivity) context;
        items = new ArrayList();
        adapter = new DonateAdapter(context, items, this);
    }
}
