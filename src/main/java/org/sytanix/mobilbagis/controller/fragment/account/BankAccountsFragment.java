/*
 * Lists the banks that hold at least one account and opens a bank's detail screen when its row is
 * tapped. The request goes out once the layout is ready, using the session's account id and token;
 * a successful BANK_ACCOUNTS response replaces the stored list and refreshes the adapter, while a
 * failure leaves the list as it was.
 */
package org.sytanix.mobilbagis.controller.fragment.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.BankListAdapter;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.BankDetailActivity;
import org.sytanix.mobilbagis.model.entity.Bank;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.request.GetBankAccountsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBankAccountsResponse;

import app.model.ApiAction;

import app.base.ListRequestActivity;

public class BankAccountsFragment extends ListRequestActivity implements ItemClickListener{

	private BankListAdapter bankAdapter;
	/**
	 * The same list object that bindViews hands to the adapter; onBanksLoaded refills it in place.
	 */
	private List banks;
	@BindView(R.id.rvBanks)
	RecyclerView rvBanks;

	private void loadBankAccounts(){
		GetBankAccountsRequest request = new GetBankAccountsRequest();
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request);
	}

	private void onBanksLoaded(BaseResponse response){
		GetBankAccountsResponse getBankAccountsResponse = (GetBankAccountsResponse)response;

		//Get only banks with at least one account //
		banks.clear();
		// Keeps only banks whose account list is non-empty: for three banks with 2, 0 and 1
		// accounts, the first and third remain, in response order.
		List filteredList = (List)getBankAccountsResponse.getAccounts()
				.stream()
				.filter(bank -> bank.getAccounts().size() > 0)
				.collect(Collectors.toList());
		banks.addAll(filteredList);
		bankAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLayoutReady() {
		super.onLayoutReady();
		loadBankAccounts();
	}

	@Override
	public void bindViews() {
		banks = new ArrayList();
		bankAdapter = new BankListAdapter(context, (ArrayList)banks, this);
	}

	@Override
	public void setupContent() {
		rvBanks.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		rvBanks.setAdapter(bankAdapter);
	}

	/**
	 * Empty because row taps reach onItemClick through the adapter, which receives this fragment
	 * in bindViews.
	 */
	@Override
	public void setupListeners() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_bank_accounts;
	}

	@Override
	public void onItemClick(BaseEntity entity) {
		Bank bank = (Bank)entity;
		BankDetailActivity.start(activity, bank);
	}

	@Override
	public void onResponse(ApiAction apiAction, BaseResponse baseResponse, boolean success) {
		if(ApiAction.BANK_ACCOUNTS == apiAction && success){
			onBanksLoaded(baseResponse);
		}
	}
}
