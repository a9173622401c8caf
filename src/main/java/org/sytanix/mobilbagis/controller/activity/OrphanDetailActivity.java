/*
 * Shows one orphan's details. The item passed in through start supplies the title and reference
 * id, and a detail request sent once the layout is ready fills in the name, info text and photo
 * gallery. readExtras builds the photo list and adapter, and initBindings attaches them to the
 * ViewPager2 and dots indicator. onResponse hands a successful ORPHAN_DETAIL reply to
 * populateDetails, and the buttons open the message list or the form creation screen for the same
 * orphan.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import util.DimenUtils;

import app.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.OrphanItem;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetOrphanDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetOrphanDetailResponse;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import app.model.ApiAction;

public class OrphanDetailActivity extends ResponseActivity implements View.OnClickListener {
    /**
     * The key comes from BaseActivity2.nextExtraKey, so start and readExtras must both use this
     * constant.
     */
    private final static String EXTRA_ORPHAN_ITEM = BaseActivity2.nextExtraKey();

    @BindView(R.id.tvOrphanName)
    TextView tvOrphanName;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.tvOrphanNameTitle)
    TextView tvOrphanNameTitle;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.llMessages)
    LinearLayout llMessages;

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    @BindView(R.id.btnDownloadForm)
    Button btnDownloadForm;

    @BindView(R.id.dotsIndicator)
    DotsIndicator dotsIndicator;

    private GalleryAdapter photoAdapter;
    private OrphanItem orphan;
    private List photos;

    private int imageSize;

    /**
     * orphan must be non-null, since initBindings, loadDetails and the form button all dereference
     * it.
     */
    public static void start(Activity activity, OrphanItem orphan) {
        Intent intent = new Intent(activity, OrphanDetailActivity.class);
        intent.putExtra(EXTRA_ORPHAN_ITEM, orphan);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
        llMessages.setOnClickListener(this);
        btnDownloadForm.setOnClickListener(this);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed replies and other actions are ignored, which leaves the title from the extras and
        // an empty gallery.
        if (ApiAction.ORPHAN_DETAIL == action && success) {
            populateDetails(response);
        }
    }

    @Override
    public void readExtras() {
        this.orphan = (OrphanItem) getIntent().getSerializableExtra(EXTRA_ORPHAN_ITEM);
        // photos is kept as a field next to the adapter so that populateDetails can refill this
        // same list in place.
        this.photoAdapter = new GalleryAdapter(context, photos = new ArrayList<>());
        this.imageSize = DimenUtils.dpToPx(context, 80);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sponsorship_orphan_detail;
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            onBackPressed();
        }
        else if (llMessages == view) {
            OrphanPostListActivity.start(activity);
        }
        else if (btnDownloadForm == view) {
            // Passes the sponsor id, reference id and name of the orphan received in the extras,
            // not those from the detail response.
            OrphanFormCreationActivity.Companion.start(activity, orphan.getSponsorId(), orphan.getReferanceID(), orphan.getName());
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Each call sends a fresh detail request, and the reply arrives later through onResponse.
        loadDetails();
    }

    @Override
    public void initBindings() {
        viewPager2.setAdapter(photoAdapter);
        // Keeps up to three pages on each side of the current one laid out, so nearby gallery
        // photos are ready while swiping.
        viewPager2.setOffscreenPageLimit(3);
        dotsIndicator.setViewPager2(viewPager2);

        tvOrphanNameTitle.setText(orphan.getName());
        // The pager height is the screen height times 1.1135734, truncated; for example a 1920 px
        // screen gives 2138 px.
        viewPager2.getLayoutParams().height = (int) (DimenUtils.getScreenHeight(context) * 1.1135734f);
    }

    private void loadDetails() {
        // The orphan's reference id picks the record, and the account id and token from the
        // session helper go with the call.
        BaseRequest request = new GetOrphanDetailRequest(orphan.getReferanceID());
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    private void populateDetails(BaseResponse baseResponse) {
        GetOrphanDetailResponse response = (GetOrphanDetailResponse) baseResponse;
        tvOrphanName.setText(response.getName());
        tvInfo.setText(response.getInfoText());

        photos.clear();
        // The gallery is built from the response using the reference id from the extras.
        // notifyDataSetChanged then redraws every page, since the whole list was replaced.
        photos.addAll(response.getPhotoGallery(orphan.getReferanceID()));
        photoAdapter.notifyDataSetChanged();
    }

    private ViewPager2.PageTransformer pageTransformer = new ViewPager2.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            int offPx = (int) (-imageSize * position);
            if (ViewCompat.getLayoutDirection(viewPager2) == ViewPager2.LAYOUT_DIRECTION_RTL) {
                page.setTranslationX(-offPx);
            } else {
                page.setTranslationX(offPx);
            }

            float scaleFactor = 0.8f;

            // Pages near the center shrink along a parabola, outer pages stay at the minimum scale
            if (position >= -1 && position <= 1) {
                float a = -0.2f;
                float b = 1f;
                float x = position;
                scaleFactor = a * x * x + b;
            }
            page.setScaleY(scaleFactor);
        }
    };
}
