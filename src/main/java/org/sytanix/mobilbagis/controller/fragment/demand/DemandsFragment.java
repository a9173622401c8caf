/*
 * Shows the account's demands in a vertical RecyclerView, or an empty-state panel when there are
 * none. bindViews creates one list that the adapter shares, setupContent attaches that adapter,
 * and onLayoutReady sends the first GetDemandsRequest. A successful DEMANDS response refills the
 * shared list in place, and notifyDataSetChanged makes the adapter redraw it. Tapping a demand
 * opens its detail screen, and an OK result from the add screen reloads the list and shows a
 * prompt on the host activity.
 */
package org.sytanix.mobilbagis.controller.fragment.demand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.DemandListAdapter;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.AddSupportTypeActivity;
import org.sytanix.mobilbagis.controller.activity.DemandActivity;
import org.sytanix.mobilbagis.controller.activity.SupportDetailActivity;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.Demand;
import org.sytanix.mobilbagis.model.request.GetDemandsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.demand.GetDemandsResponse;

import app.model.ApiAction;

import app.base.ListRequestActivity;

public class DemandsFragment extends ListRequestActivity implements ItemClickListener, View.OnClickListener {
    @BindView(R.id.rvDemands)
    RecyclerView rvDemands;
    @BindView(R.id.llEmptyState)
    LinearLayout llEmptyState;
    /**
     * The adapter and demands hold the same list object, so after bindViews the list is only
     * changed in place and never reassigned.
     */
    private DemandListAdapter adapter;
    private List demands;

    /**
     * Exactly one of the empty panel and the list is visible at a time, decided by whether demands
     * has any entry.
     */
    private void updateEmptyState() {
        if (demands.size() > 0) {
            llEmptyState.setVisibility(View.GONE);
            rvDemands.setVisibility(View.VISIBLE);
            return;
        }
        llEmptyState.setVisibility(View.VISIBLE);
        rvDemands.setVisibility(View.GONE);
    }

    private void onDemandsLoaded(BaseResponse baseResponse) {
        GetDemandsResponse demandsResponse = (GetDemandsResponse) baseResponse;
        // Clearing and then adding keeps the list instance the adapter holds, and each response
        // fully replaces the earlier data.
        demands.clear();
        demands.addAll(demandsResponse.getList());
        // Uses the elements' natural ordering, so every element must be Comparable or sort throws
        // ClassCastException.
        Collections.sort(demands);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void requestDemands() {
        GetDemandsRequest demandsRequest = new GetDemandsRequest();
        demandsRequest.setAccountId(getSessionHelper().getAccountId());
        demandsRequest.setToken(getSessionHelper().getToken());
        sendRequest(demandsRequest);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        requestDemands();
    }

    @Override
    public void setupContent() {
        // Relies on bindViews having already created adapter; otherwise a null adapter is
        // attached.
        rvDemands.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvDemands.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onItemClick(BaseEntity baseEntity) {
        Demand demand = (Demand) baseEntity;
        SupportDetailActivity.start(activity, demand.getId());
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean requestResult) {
        // Failed requests and other actions are ignored, so the previous list stays on screen.
        if (ApiAction.DEMANDS == action && requestResult) {
            onDemandsLoaded(response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AddSupportTypeActivity.REQUEST_ADD_TICKET == requestCode && resultCode == Activity.RESULT_OK) {
            requestDemands();
            // The host activity must be a DemandActivity, or this cast throws ClassCastException.
            DemandActivity activity = (DemandActivity) getActivity();
            activity.createdTicketPrompt.show();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demands;
    }

    @Override
    public void bindViews() {
        demands = new ArrayList();
        adapter = new DemandListAdapter(context, demands, this);
    }
}
