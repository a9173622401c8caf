/*
 * Lists the account's qurban donations, shows an empty state when there are none, and opens the
 * detail screen for a tapped entry. loadData sends the request. A successful QURBANS response
 * replaces the list, sets which entries show their date, notifies the adapter and switches between
 * the list and the empty state. The add button does not open a screen itself; it reports
 * REQUEST_ADD_QURBAN through notifyListeners to whatever is listening.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.QurbanAdapter;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.QurbanDetailActivity;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.Qurban;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetQurbansRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetQurbansResponse;

import app.model.ApiAction;

import app.base.ListRequestActivity;
import app.base.AppFragment;

public class QurbansFragment extends ListRequestActivity implements View.OnClickListener, ItemClickListener {
    @BindView(R.id.rvQurban)
    RecyclerView rvQurban;
    @BindView(R.id.btnAddQurban)
    Button btnAddQurban;
    @BindView(R.id.llEmptyState)
    LinearLayout llEmptyState;
    /**
     * Public so that listeners can recognise the code passed by the add button.
     */
    public static final int REQUEST_ADD_QURBAN = AppFragment.nextRequestCode();
    private QurbanAdapter adapter;
    private List qurbans;

    /**
     * The list, the empty-state view and the button text switch together: an empty list hides the
     * list and shows the empty-list label.
     */
    private void updateEmptyState() {
        if (qurbans.isEmpty()) {
            llEmptyState.setVisibility(View.VISIBLE);
            rvQurban.setVisibility(View.GONE);
            btnAddQurban.setText(R.string.qurban_fragment_empty_list_button);
        } else {
            llEmptyState.setVisibility(View.GONE);
            rvQurban.setVisibility(View.VISIBLE);
            btnAddQurban.setText(R.string.qurban_fragment_make_a_donation_button);
        }
    }

    private void handleQurbans(BaseResponse response) {
        GetQurbansResponse getQurbansResponse = (GetQurbansResponse) response;
        // The list is replaced rather than appended to, so repeated loads never duplicate entries.
        qurbans.clear();
        qurbans.addAll(getQurbansResponse.getList());
        // A date is shown only where it differs from the previous entry's date
        for (int i = 0; i < qurbans.size(); i++) {
            // An entry without a date never shows one, and the first entry or one after an undated
            // entry shows its date. Example: dates D1, D1, D2 give shown, hidden, shown.
            Qurban qurban = (Qurban) qurbans.get(i);
            Qurban previousQurban = i > 0 ? (Qurban) qurbans.get(i - 1) : null;
            qurban.setDateVisible(qurban.getDate() != null && (previousQurban == null || previousQurban.getDate() == null
                    || !previousQurban.getDate().isEqual(qurban.getDate())));
        }
        adapter.notifyDataSetChanged();
        // The empty state is only updated here. Before the first successful response, the views
        // keep their layout defaults.
        updateEmptyState();
    }

    private void requestQurbans() {
        BaseRequest baseRequest = new GetQurbansRequest();
        baseRequest.setAccountId(getSessionHelper().getAccountId());
        baseRequest.setToken(getSessionHelper().getToken());
        sendRequest(baseRequest);
    }

    @Override
    public void loadData() {
        super.loadData();
        requestQurbans();
    }

    @Override
    public void bindViews() {
        rvQurban.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvQurban.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        btnAddQurban.setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseEntity baseEntity) {
        // The cast relies on the adapter passing only Qurban items to this listener.
        Qurban qurban = (Qurban) baseEntity;
        QurbanDetailActivity.start(activity, qurban);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed responses and other actions leave the list and the empty state as they were last
        // set.
        boolean qurbans = ApiAction.QURBANS == action;
        if (qurbans && success) {
            handleQurbans(response);
        }
    }

    @Override
    public void onClick(View v) {
        if (btnAddQurban == v) {
            // The request code goes to the registered listeners, which decide what adding a qurban
            // opens.
            notifyListeners(REQUEST_ADD_QURBAN);
        }
    }

    @Override
    public void prepareData() {
        qurbans = new ArrayList();
        // The fragment itself receives item taps, through onItemClick.
        adapter = new QurbanAdapter(context, qurbans, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qurbans;
    }
}
