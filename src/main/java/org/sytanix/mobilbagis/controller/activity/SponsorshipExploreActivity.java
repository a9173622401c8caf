/*
 * Introductory screen for starting a sponsorship, in two variants chosen by an isEducation intent
 * extra. The variant sets the title and the tint of the icons and start button. For education,
 * pressing start requests form data and opens SponsorshipFormActivity when the reply arrives;
 * otherwise it opens SponsorshipCountActivity. A RESULT_OK that comes back under this class's
 * REQUEST_CODE is passed on to this screen's caller.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;

import butterknife.BindView;
import butterknife.BindViews;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.SponsorshipFormRequestBuilder;
import org.sytanix.mobilbagis.model.request.GetSponsorshipFormDataRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;

public class SponsorshipExploreActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * startForResult uses this code, and onActivityResult compares against it.
     */
    public static final int REQUEST_CODE = BaseActivity2.nextId();

    @BindViews({R.id.ivSubIcon1, R.id.ivSubIcon2, R.id.ivSubIcon3})
    ImageView[] ivSubIcons;

    @BindViews({R.id.tvSubTitle1, R.id.tvSubTitle2, R.id.tvSubTitle3})
    TextView[] tvSubTitles;

    @BindViews({R.id.tvSubDesc1, R.id.tvSubDesc2, R.id.tvSubDesc3})
    TextView[] tvSubDescriptions;

    @BindView(R.id.llBackButton) LinearLayout llBackButton;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.btnStart) Button btnStart;

    private GetSponsorshipFormDataResponse formResponse;
    private boolean education;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sponsorship_explore;
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
        btnStart.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        // A missing extra is read as false, which is the non-education variant.
        education = getIntent().getBooleanExtra("isEducation", false);
    }

    @Override
    public void initBindings() {
        tvTitle.setText(education ? R.string.sponsorship_explore_activity_education_title : R.string.sponsorship_explore_activity_title);

        // The education variant is indigo and the other variant is cyan.
        int color = getColor(education ? R.color.indigo : R.color.cyan);

        // Only the icons and the start button get the colour; the sub titles and descriptions keep
        // their layout text.
        for (int i = 0; i < ivSubIcons.length; i++) {
            ivSubIcons[i].setImageTintList(ColorStateList.valueOf(color));
        }

        ViewCompat.setBackgroundTintList(btnStart, ColorStateList.valueOf(color));
    }

    @Override
    public void onResponse(ApiAction apiAction, BaseResponse baseResponse, boolean isSuccessful) {
        // Unlike the detail screen, this handler calls super first.
        super.onResponse(apiAction, baseResponse, isSuccessful);

        if (ApiAction.SPONSORSHIP_FORM_DATA == apiAction && isSuccessful) {
            openSponsorshipForm(baseResponse);
        }
    }

    private void openSponsorshipForm(BaseResponse baseResponse) {
        formResponse = (GetSponsorshipFormDataResponse) baseResponse;

        // The form starts with a request count of 0 and a scholar request count of 1, plus the
        // education flag.
        SponsorshipFormRequestBuilder builder = new SponsorshipFormRequestBuilder();
        builder.setRequestCount(0);
        builder.setScholarRequestCount(1);
        builder.setEducation(education);
        SponsorshipFormActivity.start(activity, formResponse, builder);
    }

    private void requestFormData() {
        GetSponsorshipFormDataRequest request = new GetSponsorshipFormDataRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        // This screen is registered as the sender of the request, and its reply is handled in
        // onResponse.
        request.setSender(this);
        sendRequest(request);
    }

    @Override
    public void onClick(View v) {
        if(llBackButton == v) {
            finish();
        } else if (btnStart == v) {
            // Only the education variant needs form data from the server before going on.
            if(education) {
                requestFormData();
            } else {
                SponsorshipCountActivity.launch(activity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This only reacts when both the code and RESULT_OK match; it then sets RESULT_OK and
        // closes, so the caller gets the success too.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Launched this way, the caller gets no result back.
     */
    public static void start(Activity activity, boolean education) {
        Intent intent = new Intent(activity, SponsorshipExploreActivity.class);
        intent.putExtra("isEducation", education);
        activity.startActivity(intent);
    }

    /**
     * Launched this way, a RESULT_OK set later reaches the caller under REQUEST_CODE.
     */
    public static void startForResult(Activity activity, boolean education) {
        Intent intent = new Intent(activity, SponsorshipExploreActivity.class);
        intent.putExtra("isEducation", education);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
