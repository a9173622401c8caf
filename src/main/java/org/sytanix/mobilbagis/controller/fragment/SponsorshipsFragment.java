/*
 * Shows the signed-in account's sponsorships in a vertical list that can be narrowed by a sort
 * filter and by a two-position segmented toggle. Once the layout is ready, it requests all
 * sponsors using the session's account id and token. A successful SPONSOR_ALL response replaces
 * the stored items, and applyFilter copies the matching ones into the list the adapter was built
 * with, then switches between the list and an empty-state panel. Changing the toggle or calling
 * setSponsorFilter re-runs that filter without a new request, returning OK from the explore screen
 * reloads, and tapping a row opens its detail screen.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import app.adapter.SponsorAdapter;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.SponsorshipDetailActivity;
import org.sytanix.mobilbagis.controller.activity.SponsorshipExploreActivity;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.SponsorItem;
import org.sytanix.mobilbagis.model.request.GetSponsorRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorResponse;

import app.model.ApiAction;
import app.model.SortFilter;

import app.base.ListRequestActivity;

public class SponsorshipsFragment extends ListRequestActivity implements View.OnClickListener, ItemClickListener {

	private SponsorAdapter adapter;
	/**
	 * Every item from the last successful response; visibleSponsors holds the subset that passes
	 * the current filter and is the list object handed to the adapter in bindViews.
	 */
	private List sponsors;
	private List visibleSponsors;
	private LinearLayoutManager layoutManager;
	@BindView(R.id.llContainer)
	LinearLayout llContainer;
	@BindView(R.id.segmentedButtonGroup)
	SegmentedButtonGroup segmentedButtonGroup;
	@BindView(R.id.rvSponsorship)
	RecyclerView rvSponsorship;
	@BindView(R.id.llEmptyState)
	LinearLayout llEmptyState;
	@BindView(R.id.btnSponsor)
	Button btnSponsor;
	/**
	 * Starts as CONTINUOUS, so the first load is filtered by it until setSponsorFilter is called.
	 */
	private SortFilter sponsorFilter = SortFilter.CONTINUOUS;
	/**
	 * True while the segmented group is at position 1; passed to each item's isContains check
	 * together with sponsorFilter.
	 */
	private boolean exploreMode = false;

	private SegmentedButtonGroup.OnPositionChangedListener positionListener = new SegmentedButtonGroup.OnPositionChangedListener(){

		@Override
		public void onPositionChanged(int position) {
			// Only position 1 counts as explore mode; position 0 turns it off again.
			exploreMode = position == 1;
			applyFilter();
		}
	};

	/**
	 * Refills visibleSponsors in place instead of assigning a new list, so the adapter keeps the
	 * list object it was constructed with. Needs bindViews to have run, since it dereferences both
	 * lists and the adapter.
	 */
	private void applyFilter(){
		visibleSponsors.clear();
		for(int i = 0; i < sponsors.size(); i++){
			// Keeps the response order; an empty sponsors list leaves visibleSponsors empty, which
			// shows the empty-state panel.
			if(((SponsorItem)sponsors.get(i)).isContains(sponsorFilter, exploreMode)){
				visibleSponsors.add(sponsors.get(i));
			}
		}
		adapter.notifyDataSetChanged();

		//Show/hide empty state //
		updateEmptyState();
	}

	private void requestSponsors(){
		GetSponsorRequest request = new GetSponsorRequest();
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request);
	}

	private void onSponsorsLoaded(BaseResponse response){
		GetSponsorResponse getSponsorResponse = (GetSponsorResponse)response;
		// The new response replaces earlier results rather than appending, so a reload after the
		// explore screen does not duplicate items.
		sponsors.clear();
		sponsors.addAll(getSponsorResponse.getList());
		applyFilter();
	}

	@Override
	public void onLayoutReady() {
		super.onLayoutReady();
		requestSponsors();
	}

	@Override
	public void bindViews() {
		sponsors = new ArrayList();
		visibleSponsors = new ArrayList();

		adapter = new SponsorAdapter(context, (ArrayList)visibleSponsors, this);
		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
	}

	@Override
	public void setupContent() {
		rvSponsorship.setLayoutManager(layoutManager);
		rvSponsorship.setAdapter(adapter);
	}

	@Override
	public void setupListeners() {
		btnSponsor.setOnClickListener(this);
		segmentedButtonGroup.setOnPositionChangedListener(positionListener);
	}

	/**
	 * Lets the host change the filter; it is applied at once to the stored items, with no new
	 * request.
	 */
	public void setSponsorFilter(SortFilter filter){
		sponsorFilter = filter;
		applyFilter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sponsorships;
	}

	@Override
	public void onItemClick(BaseEntity entity) {
		SponsorshipDetailActivity.start(activity, (SponsorItem)entity);
	}

	@Override
	public void onResponse(ApiAction apiAction, BaseResponse baseResponse, boolean success) {
		// Failed responses and other actions are ignored, leaving whatever is currently shown.
		if(ApiAction.SPONSOR_ALL == apiAction && success){
			onSponsorsLoaded(baseResponse);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the explore screen triggers a reload; any other result keeps the
		// current list.
		if(requestCode == SponsorshipExploreActivity.REQUEST_CODE){
			if(resultCode == Activity.RESULT_OK){
				requestSponsors();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(btnSponsor == v){
			// Tells the explore screen whether the toggle is at position 1 when it opens.
			SponsorshipExploreActivity.startForResult(activity, segmentedButtonGroup.getPosition() == 1);
		}
	}

	/**
	 * Exactly one of the two views is VISIBLE and the other GONE after each call.
	 */
	private void updateEmptyState(){
		if(visibleSponsors.isEmpty()){
			llEmptyState.setVisibility(View.VISIBLE);
			rvSponsorship.setVisibility(View.GONE);
		}else{
			llEmptyState.setVisibility(View.GONE);
			rvSponsorship.setVisibility(View.VISIBLE);
		}
	}
}
