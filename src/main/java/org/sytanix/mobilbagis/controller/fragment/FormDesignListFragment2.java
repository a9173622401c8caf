/*
 * Shows a sponsor's form templates in a two-column grid and opens the PDF form screen for the
 * template the user taps. newInstance puts the sponsor id, source type and label into arguments
 * and has the host activity swap the fragment in. prepareData reads the arguments back and builds
 * the list and adapter; bindViews attaches them and loadData sends the templates request. A
 * successful SPONSOR_TEMPLATES response refills the shared list in place so the grid redraws. The
 * click listener and bindViews use values set in prepareData, so they depend on prepareData having
 * run first.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.FormDesignAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.OrphanPdfFormActivity;
import org.sytanix.mobilbagis.model.entity.FormDesign;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.SponsorTemplatesRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.SponsorTemplatesResponse;
import org.sytanix.mobilbagis.view.layout.FormDesignListener;

import app.model.ApiAction;

import app.base.ResponseActivity;
import app.base.ListRequestActivity;
import app.base.AppFragment;

public class FormDesignListFragment2 extends ListRequestActivity {
    @BindView(R.id.rvTemplates)
    RecyclerView rvTemplates;
    /**
     * The keys are created once when the class loads. newInstance and prepareData must use the
     * same key for each value, or the read-back gets defaults.
     */
    private static final String ARG_FIRST_KEY = AppFragment.nextExtraKey();
    private static final String ARG_SECOND_KEY = AppFragment.nextExtraKey();
    private static final String ARG_LABEL_KEY = AppFragment.nextExtraKey();
    private FormDesignAdapter adapter;
    private List templates;
    private int sponsorId;
    private int sourceType;
    private String formLabel;

    private FormDesignListener clickListener = new FormDesignListener() {
        @Override
        public void onFormDesign(FormDesign template) {
            // Only the tapped template's id is taken from the item; the source type and label come
            // from the fragment's arguments.
            OrphanPdfFormActivity.start(activity, template.getID(), sourceType, formLabel);
        }
    };

    private void updateTemplates(BaseResponse response) {
        SponsorTemplatesResponse sponsorTemplatesResponse = (SponsorTemplatesResponse) response;

        // The list object is cleared and refilled, never replaced, because the adapter holds a
        // reference to this same list.
        templates.clear();
        templates.addAll(sponsorTemplatesResponse.getList());

        adapter.notifyDataSetChanged();
    }

    private void requestTemplates() {
        // Besides the sponsor id, the request carries the session's account id and token and the
        // app's selected type and language name.
        BaseRequest baseRequest = new SponsorTemplatesRequest(sponsorId);
        baseRequest.setAccountId(getSessionHelper().getAccountId());
        baseRequest.setExchange(getApp().getSelectedTypeId());
        baseRequest.setAccountId(getSessionHelper().getAccountId());
        baseRequest.setToken(getSessionHelper().getToken());
        baseRequest.setLanguage(getApp().getShortName());
        sendRequest(baseRequest);
    }

    public static void newInstance(ResponseActivity responseActivity, int sponsorId, int i, String label) {
        FormDesignListFragment2 formDesignListFragment2 = new FormDesignListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FIRST_KEY, sponsorId);
        bundle.putInt(ARG_SECOND_KEY, i);
        bundle.putString(ARG_LABEL_KEY, label);
        // Nothing is returned; the host activity installs the new fragment with this bundle as its
        // arguments.
        responseActivity.replaceFragmentWithArgs(formDesignListFragment2, bundle, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        requestTemplates();
    }

    @Override
    public void bindViews() {
        // Two columns that scroll vertically, in normal (not reversed) order.
        rvTemplates.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rvTemplates.setAdapter(adapter);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed responses and other actions are ignored, and the grid keeps whatever it showed
        // before.
        boolean sponsorTemplates = action == ApiAction.SPONSOR_TEMPLATES;
        if (sponsorTemplates && success) {
            updateTemplates(response);
        }
    }

    @Override
    public void prepareData() {
        this.sponsorId = getArguments().getInt(ARG_FIRST_KEY);
        this.sourceType = getArguments().getInt(ARG_SECOND_KEY);
        this.formLabel = getArguments().getString(ARG_LABEL_KEY);
        // This list is created here and handed to the adapter, and updateTemplates later mutates
        // this same instance.
        this.templates = new ArrayList<FormDesign>();
        this.adapter = new FormDesignAdapter(context, templates, clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orphan_form_design_list;
    }
}
