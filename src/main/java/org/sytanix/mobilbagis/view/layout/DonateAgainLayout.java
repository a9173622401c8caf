/*
 * A horizontal strip of DonateAgain cards. setItems refills the list the adapter was built with. A
 * tap on a card sends a GetDonateHtmlDetailRequest for that entry's online URL through the
 * inherited sendRequest. onResponse reacts only to a successful DONATE_HTML_DETAIL reply with a
 * non-null detail, and then opens DonatePopupSheetFragment on the inherited activity. recyclerView
 * is used right after the super constructor returns, so it must already be bound by then.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import util.DimenUtils;
import utils.SpaceItemDecoration;

import app.adapter.DonateAgainAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.model.entity.DonateAgain;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.donate.GetDonateHtmlDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;

import app.model.ApiAction;

public class DonateAgainLayout extends BaseCustomLayout implements DonateAgainItemLayout.OnItemClickListener {
    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This same list object is handed to the adapter, and setItems only changes it in place.
     */
    private List items = new ArrayList();

    private DonateAgainAdapter adapter;
    private LinearLayoutManager layoutManager;

    public DonateAgainLayout(Context context, AttributeSet set) {
        super(context, set, R.layout.layout_donate_again);

        this.adapter = new DonateAgainAdapter(context, this.items, this);

        this.layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The decoration is built with 0 and 16 dp converted to pixels.
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DimenUtils.dpToPx(context, 16)));
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(DonateAgainItemLayout itemLayout, DonateAgain item) {
        GetDonateHtmlDetailRequest request = new GetDonateHtmlDetailRequest(item.getOnlineURL());
        // The layout names itself as the sender of the request.
        request.setSender(this);
        this.sendRequest(request);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Other actions and failed replies are ignored.
        if (action == ApiAction.DONATE_HTML_DETAIL) {
            if (success) {
                Donation donation = ((GetDonateHtmlDetailResponse) response).getDetail();
                if (donation != null) {
                    DonatePopupSheetFragment.showSheet(this.activity, donation);
                }
            }
        }
    }

    public void setItems(List items) {
        // Because the list is cleared before addAll, passing this same list object would leave it
        // empty. notifyDataSetChanged then asks the adapter to rebind all rows.
        this.items.clear();
        this.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }
}
