/*
 * A bottom sheet that takes a Donation, loads its full detail from the server, lets the user pick
 * donator type, source, sponsor and amount, and adds the donation to the basket. showSheet stores
 * the Donation in the fragment arguments, prepareData reads it and builds empty lists with their
 * adapters, and onFirstShow requests the detail. onResponse routes each successful reply by
 * ApiAction to a handler that fills a spinner, the group suggestions or the amount view, or that
 * finishes the basket add. The action button validates the inputs, then submitBasket builds one
 * AddBasketItemRequest from the view state and the loaded detail. Group names are searched with a
 * one-second debounce through a main-looper Handler, and scroll or slide events fade header and
 * bottom gradients using paired sets of state flags.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.DimenUtils;

import app.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.Group;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.model.entity.SourceModel;
import org.sytanix.mobilbagis.model.entity.SponsorItem;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetDonateGroupsRequest;
import org.sytanix.mobilbagis.model.request.GetSponsorRequest;
import org.sytanix.mobilbagis.model.request.donate.GetDonateHtmlDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.GetDonateGroupsResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;
import org.sytanix.mobilbagis.view.widget.DonationAmountView;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import app.base.BaseActivity2;
import app.base.BaseActivity2;
import app.base.ResponseActivity;

import app.model.ApiAction;
import app.model.DonatorType;

/**
 * Receives every click registered in setupListeners and tells them apart in onClick by comparing
 * view identity.
 */
public class DonatePopupSheetFragment extends BaseSheetFragment implements View.OnClickListener {

    /**
     * Result code passed to sendResult after a successful basket add, so the opener can react.
     */
    public static final int BASKET_ADD_REQUEST_CODE = BaseActivity2.nextRequestCode();
    /**
     * Bundle key for the Donation argument; showSheet writes it and prepareData reads it back.
     */
    private static final String ARG_DONATION = BaseActivity2.nextExtraKey();
    /**
     * Holds the argument Donation at first and is replaced in onDetailLoaded by the detail from
     * the server, so later reads see the loaded values.
     */
    private Donation donation;

    @BindView(R.id.iv_header_container_bg)
    ImageView ivHeaderContainerBg;
    @BindView(R.id.iv_bottom_container_bg)
    ImageView ivBottomContainerBg;
    @BindView(R.id.v_line_top)
    View vLineTop;
    @BindView(R.id.v_line_bottom)
    View vLineBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.sv)
    ScrollView scrollView;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.donation_amount_view)
    DonationAmountView donationAmountView;
    @BindView(R.id.fragment_donate_ll_donate_type)
    LinearLayout llDonateType;
    @BindView(R.id.fragment_donate_sp_donate_type)
    Spinner spDonateType;
    @BindView(R.id.fragment_donate_ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.fragment_donate_sp_sponsor)
    Spinner spSponsor;
    @BindView(R.id.fragment_donate_ll_donator_type)
    LinearLayout llDonatorType;
    @BindView(R.id.fragment_donate_sp_donator_type)
    Spinner spDonatorType;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.fragment_donate_ll_my_user_info)
    LinearLayout llMyUserInfo;
    @BindView(R.id.fragment_donate_ll_after_person)
    LinearLayout llAfterPerson;
    @BindView(R.id.fragment_donate_fl_bottom_container)
    FrameLayout flBottomContainer;
    @BindView(R.id.fragment_donate_ll_group)
    LinearLayout llGroup;
    @BindView(R.id.fragment_donate_actv_group_name)
    AutoCompleteTextView actvGroupName;
    @BindView(R.id.fragment_donate_tv_group_error)
    TextView tvGroupError;
    @BindView(R.id.fragment_donate_ll_corporate)
    LinearLayout llCorporate;
    @BindView(R.id.fragment_donate_et_corporate_name)
    EditText etCorporateName;
    @BindView(R.id.fragment_donate_tv_corporate_error)
    TextView tvCorporateError;
    @BindView(R.id.fragment_donate_full_name_layout)
    FullNameInputLayout fullNameInputLayout;
    @BindView(R.id.fragment_donate_email_layout)
    EmailInputLayout emailInputLayout;
    @BindView(R.id.fragment_donate_phone_layout)
    PhoneInputLayout phoneInputLayout;

    /**
     * Null until the detail request succeeds; isQurban and getTabInfo dereference it, so anything
     * that calls them needs the detail to have loaded.
     */
    private GetDonateHtmlDetailResponse detailResponse;
    /**
     * Copied from the argument Donation and never updated from the detail; -1 means no preset
     * sponsor, which makes setupSponsorship fetch the list and makes submitBasket read the spinner
     * instead.
     */
    private int sponsorId;
    private int orphanCount;
    private double missedPrice;
    /**
     * True when the session token is empty; set in setupUserInfo and checked separately from
     * isLoggedIn.
     */
    private boolean isGuest;

    /**
     * Starts as PERSON, matching the first entry populateDonatorTypes adds, and changes only
     * through donatorTypeListener.
     */
    private DonatorType donatorType = DonatorType.PERSON;
    private SpinnerAdapter donatorAdapter;
    private List<SpinnerItem> donatorItems;
    /**
     * The spinner position indexes donatorItems directly, so it depends on populateDonatorTypes
     * adding PERSON, GROUP and CORPORATION in that order; for example, position 2 gives the
     * CORPORATION id, which getById maps back to the enum.
     */
    private AdapterView.OnItemSelectedListener donatorTypeListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SpinnerItem item = donatorItems.get(position);
            donatorType = DonatorType.getById(item.getId());
            // Besides switching sections, this clears both name fields, so changing the type
            // discards any group or corporate name already typed.
            updateDonatorLayout();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * PERSON hides both sections, GROUP shows only the group section, and every other type shows
     * the corporate section.
     */
    private void updateDonatorLayout() {
        if (donatorType == DonatorType.PERSON) {
            llGroup.setVisibility(View.GONE);
            llCorporate.setVisibility(View.GONE);
        } else if (donatorType == DonatorType.GROUP) {
            llCorporate.setVisibility(View.GONE);
            llGroup.setVisibility(View.VISIBLE);
        } else {
            llCorporate.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.GONE);
        }
        // Clearing the corporate field fires onCompanyNameChanged and clearing the group field
        // fires groupTextWatcher, so both error labels are hidden; an empty group text schedules
        // no search.
        etCorporateName.setText("");
        actvGroupName.setText("");
    }

    private SpinnerAdapter sourceAdapter;
    private List<SpinnerItem> sourceItems;
    private List<SponsorItem> sponsorItems;
    private SpinnerAdapter sponsorAdapter;

    /**
     * Reads the sponsor ID, orphan count and missed price from the argument before onDetailLoaded
     * replaces donation. The lists created here are later cleared and refilled in place, followed
     * by notifyDataSetChanged, so this has to run before setupContent attaches the adapters.
     */
    @Override
    public void prepareData() {
        // Needs the ARG_DONATION argument, which showSheet always supplies.
        donation = (Donation) getArguments().getSerializable(ARG_DONATION);
        sponsorId = donation.getSponsorID();
        orphanCount = donation.getOrphanCount();
        missedPrice = donation.getMissedPrice();

        donatorItems = new ArrayList<>();
        donatorAdapter = new SpinnerAdapter(context, donatorItems);

        sourceItems = new ArrayList<>();
        sourceAdapter = new SpinnerAdapter(context, sourceItems);

        sponsorItems = new ArrayList<>();
        sponsorAdapter = new SpinnerAdapter(context, sponsorItems, true);

        groupTabs = new ArrayList<>();
        groupAdapter = new ArrayAdapter<>(context, R.layout.layout_autocomplete_item, groupTabs);
    }

    /**
     * Requests the detail only on the first show, so the later setup steps run once per sheet
     * instance.
     */
    @Override
    public void onFirstShow() {
        super.onFirstShow();

        requestDonateDetail();
    }

    /**
     * Builds the donator type entries before attaching their adapter; the source and sponsor
     * adapters are attached while their lists are still empty and fill in later from the
     * responses.
     */
    @Override
    public void setupContent() {
        setupUserInfo();
        populateDonatorTypes();

        spDonatorType.setAdapter(donatorAdapter);
        spDonatorType.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

        spDonateType.setAdapter(sourceAdapter);
        spDonateType.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

        spSponsor.setAdapter(sponsorAdapter);
        spSponsor.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

        // Suggestions filter from the first typed character, while a server search starts only
        // after more than two characters (see groupTextWatcher).
        actvGroupName.setThreshold(1);
    }

    /**
     * Expands the sheet whenever a watched input gains focus, so the field sits inside the fully
     * expanded sheet.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            llAfterPerson.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    };

    /**
     * Bound by Butter Knife; any edit to the corporate name hides its error label.
     */
    @OnTextChanged(value = R.id.fragment_donate_et_corporate_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCompanyNameChanged(CharSequence text) {
        showError(tvCorporateError, null);
    }

    /**
     * A null or empty message hides the label; any other text shows it.
     */
    private void showError(TextView tv, String message) {
        tv.setText(message);
        tv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * The container rows forward their clicks through onClick to the matching spinner, so the
     * whole row opens the spinner popup.
     */
    @Override
    public void setupListeners() {
        btnAction.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        llMyUserInfo.setOnClickListener(this);
        llDonatorType.setOnClickListener(this);
        llDonateType.setOnClickListener(this);
        llSponsor.setOnClickListener(this);
        // Choosing a suggestion replaces the text first, which makes groupTextWatcher post a
        // delayed search; removing message 0 here cancels that search, so picking a group does not
        // start a new query.
        actvGroupName.setOnItemClickListener((adapterView, view, pos, id) -> {
            actvGroupName.setSelection(0);
            actvGroupName.clearFocus();
            actvGroupName.dismissDropDown();
            groupHandler.removeMessages(0);
        });
        spDonatorType.setOnItemSelectedListener(donatorTypeListener);
        etCorporateName.setOnFocusChangeListener(focusListener);
        fullNameInputLayout.getEditText().setOnFocusChangeListener(focusListener);
        emailInputLayout.getEditText().setOnFocusChangeListener(focusListener);
        actvGroupName.addTextChangedListener(groupTextWatcher);
        // Done on the amount keyboard drops focus and collapses the sheet; returning false leaves
        // the event unconsumed, so the default editor action still runs.
        donationAmountView.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                donationAmountView.getEditText().clearFocus();
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            return false;
        });
        // The header gradient shows once the scroll goes past 16 dp (converted to pixels) and
        // hides at or above that offset, for example at scrollY 0.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollView.getScrollY() <= DimenUtils.dpToPx(context, 16)) {
                hideHeaderGradient();
            } else {
                showHeaderGradient();
            }
        });
    }

    // Debounced group search, triggered from the group name text watcher
    private Handler groupHandler = new Handler(Looper.getMainLooper()) {
        // Reads the field text when the message fires, not when it was posted, and skips the
        // search if that text is empty or the view field is null.
        @Override
        public void handleMessage(Message msg) {
            if (actvGroupName != null) {
                String query = actvGroupName.getText().toString();
                if (query.length() > 0) {
                    requestDonateGroups(query);
                }
            }
        }
    };

    /**
     * Each edit hides the group error and expands the sheet when the text is non-empty. Past two
     * characters it removes any pending message 0 and posts a new one with a 1000 ms delay, so
     * typing "abcd" quickly gives a single search for "abcd" one second after the last key.
     */
    private TextWatcher groupTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            showError(tvGroupError, null);
            if (!TextUtils.isEmpty(s.toString())) {
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (actvGroupName.getText().toString().length() > 2) {
                groupHandler.removeMessages(0);
                groupHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Holds the latest group search results; groupAdapter shows them and validateGroup matches the
     * typed name against them.
     */
    private List<Group> groupTabs;
    private ArrayAdapter groupAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.sheet_donate;
    }

    /**
     * Only successful replies to these four actions are handled; failures and other actions are
     * ignored. Each branch casts to the response type that belongs to its action.
     */
    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean isSuccessful) {
        if (action == ApiAction.BASKET_ADD && isSuccessful) {
            onBasketAdded(response);
        } else if (ApiAction.DONATE_HTML_DETAIL == action && isSuccessful) {
            onDetailLoaded(response);
        } else if (ApiAction.DONATE_GROUPS == action && isSuccessful) {
            onGroupsLoaded(response);
        } else if (ApiAction.SPONSOR_ALL == action && isSuccessful) {
            onSponsorsLoaded(response);
        }
    }

    /**
     * Position 0 is a blank placeholder row with id -1, followed by the server list; submitBasket
     * depends on this, treats selection 0 as no sponsor and reads other positions straight from
     * this list.
     */
    private void onSponsorsLoaded(BaseResponse response) {
        GetSponsorResponse sponsorResponse = (GetSponsorResponse) response;
        sponsorItems.clear();
        sponsorItems.add(new SponsorItem("", -1));
        sponsorItems.addAll(sponsorResponse.getList());
        sponsorAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list contents with the new results, rebinds the field and opens the dropdown
     * right away, without waiting for another keystroke.
     */
    private void onGroupsLoaded(BaseResponse response) {
        GetDonateGroupsResponse groupResponse = (GetDonateGroupsResponse) response;
        groupTabs.clear();
        groupTabs.addAll(groupResponse.getTabs());
        // A fresh adapter over groupTabs makes the AutoCompleteTextView refilter against the new
        // groups before the dropdown opens.
        groupAdapter = new ArrayAdapter<>(context, R.layout.layout_autocomplete_item, groupTabs);
        actvGroupName.setAdapter(groupAdapter);
        actvGroupName.showDropDown();
    }

    private Profile profile;

    /**
     * A logged-in user sees a profile summary, and the manual inputs are prefilled from the same
     * profile, so tapping the summary (see onClick) shows editable fields that already hold those
     * values. Without a login the manual inputs are shown empty.
     */
    private void setupUserInfo() {
        isGuest = getSessionHelper().getToken().isEmpty();
        if (getSessionHelper().isLoggedIn()) {
            llAfterPerson.setVisibility(View.GONE);
            llMyUserInfo.setVisibility(View.VISIBLE);
            profile = getSessionHelper().getProfile();
            if (profile != null) {
                tvFullName.setText(profile.getName());
                tvPhone.setText(profile.getFullPhoneNumber());
                tvEmail.setText(profile.getMail());
                fullNameInputLayout.setFullName(profile.getName());
                phoneInputLayout.fillFromProfile(profile);
                emailInputLayout.setEmailAddress(profile.getMail());
            }
        } else {
            llAfterPerson.setVisibility(View.VISIBLE);
            llMyUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the returned basket key and ID in the session, where submitBasket reads the key for
     * the next add, then passes BASKET_ADD_REQUEST_CODE to the opener and closes the sheet.
     */
    private void onBasketAdded(BaseResponse response) {
        GetBasketResponse basketResponse = (GetBasketResponse) response;
        getSessionHelper().setBasketKey(basketResponse.getBasketKey());
        getSessionHelper().setBasketId(basketResponse.getBasketID());

        sendResult(BASKET_ADD_REQUEST_CODE);
        bottomSheetDialog.cancel();
    }

    /**
     * detailResponse has to be set before the steps below, because bindDonationDetail reads its
     * sources and setupAmount reaches it through isQurban.
     */
    private void onDetailLoaded(BaseResponse response) {
        detailResponse = (GetDonateHtmlDetailResponse) response;
        donation = detailResponse.getDetail();
        bindDonationDetail();
        setupSponsorship();
        setupAmount();
        refreshContainerPosition();
    }

    /**
     * The tab is looked up by the detail's tab ID, and its color string goes through
     * Color.parseColor, which throws IllegalArgumentException on an unparseable value. The source
     * row appears only with more than one source; with one or none, sourceItems stays empty and
     * submitBasket sends source ID 0.
     */
    private void bindDonationDetail() {
        GetTabInfoResponse.TabInfo tab = TabInfoHelper.getTabById(donation.getTabID());
        tvTitle.setText(tab.getName());
        int color = Color.parseColor(tab.getColor());
        tvTitle.setBackgroundTintList(ColorStateList.valueOf(color));
        tvDesc.setText(donation.getContentName());
        boolean hasMultipleDonationSource = detailResponse.getSources().size() > 1;
        boolean hasSponsor = donation.isGetSponsorship();
        llSponsor.setVisibility(hasSponsor ? View.VISIBLE : View.GONE);
        llDonateType.setVisibility(hasMultipleDonationSource ? View.VISIBLE : View.GONE);
        if (hasMultipleDonationSource) {
            populateSources();
        }
    }

    /**
     * Runs only for donations that take sponsorship. A guest gets one disabled row holding the
     * login message. A user without a preset sponsor triggers a fetch whose reply fills the list
     * in onSponsorsLoaded. A preset sponsor becomes a single disabled row carrying its reference
     * ID and orphan count.
     */
    private void setupSponsorship() {
        if (donation.isGetSponsorship()) {
            if (isGuest) {
                String message = getString(R.string.sponsorship_login_required);
                sponsorItems.add(new SponsorItem(message, -1));
                sponsorAdapter.setDisplayOptions(false, true);
                sponsorAdapter.notifyDataSetChanged();
                spSponsor.setEnabled(false);
            } else {
                if (sponsorId == -1) {
                    GetSponsorRequest request = new GetSponsorRequest();
                    request.setAccountId(getSessionHelper().getAccountId());
                    request.setToken(getSessionHelper().getToken());
                    sendRequest(request, false);
                } else {
                    SponsorItem selectedItem = new SponsorItem("", 1);
                    selectedItem.setReferanceID(sponsorId);
                    selectedItem.setOrphanCount(orphanCount);
                    sponsorItems.add(selectedItem);
                    sponsorAdapter.setDisplayOptions(false, false);
                    sponsorAdapter.notifyDataSetChanged();
                    spSponsor.setEnabled(false);
                }
            }
        }
    }

    /**
     * Qurban and read-only donations get non-editable price options, and Qurban also switches to
     * the count stepper with the price buttons off. A non-zero missed price from the argument
     * wins, then a non-zero detail price; if both are 0 the view keeps its own value. For example,
     * missed price 0 and price 250 sets 250.
     */
    private void setupAmount() {
        boolean isPriceReadOnly = donation.isPriceReadonly();
        donationAmountView.setPriceOptions(donation.getOnlinePrices(),
                isQurban() || isPriceReadOnly);
        if (isQurban()) {
            donationAmountView.setStepperActive(true);
            donationAmountView.setPricesActive(false);
        }

        if (missedPrice != 0) {
            donationAmountView.setPrice(missedPrice);
        } else {
            double price = donation.getPrice();
            if (price != 0) {
                donationAmountView.setPrice(price);
            }
        }
    }

    /**
     * Reads the tab info of the loaded detail, so it needs detailResponse to be non-null.
     */
    private boolean isQurban() {
        return getTabInfo().isQurban();
    }

    private GetTabInfoResponse.TabInfo getTabInfo() {
        return detailResponse.getDetail().getTabInfo();
    }

    /**
     * Tapping the profile summary swaps it for the editable contact fields; because those fields
     * are then visible, submitBasket sends their values with the request.
     */
    @Override
    public void onClick(View view) {
        if (ibClose == view) {
            bottomSheetDialog.cancel();
        } else if (btnAction == view) {
            if (validateInputs()) {
                submitBasket();
            }
        } else if (llMyUserInfo == view) {
            llMyUserInfo.setVisibility(View.GONE);
            llAfterPerson.setVisibility(View.VISIBLE);
        } else if (llDonateType == view) {
            spDonateType.performClick();
        } else if (llDonatorType == view) {
            spDonatorType.performClick();
        } else if (llSponsor == view) {
            spSponsor.performClick();
        }
    }

    /**
     * The amount sent is the unit price times the count, for example 50 × 3 = 150, while the line
     * count itself is set only for non-Qurban donations. A preset sponsor ID is sent as is;
     * otherwise the chosen sponsor row supplies the reference and sponsor IDs.
     */
    private void submitBasket() {
        double price = donationAmountView.getPrice();
        int count = donationAmountView.getCount();
        AddBasketItemRequest request = new AddBasketItemRequest();
        request.setBasketkey(getSessionHelper().getBasketKey());
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());

        if (!isQurban()) {
            request.setLineCount(count);
        }
        request.setAmount(price * count);

        if (donation.isGetSponsorship()) {
            if (sponsorId == -1) {
                int selection = spSponsor.getSelectedItemPosition();
                // Position 0 is the placeholder row and means no sponsor. For a guest the list
                // holds only the disabled message row, so this branch sends nothing then.
                if (selection > 0) {
                    if (!isGuest) {
                        // The sponsor list holds the blank placeholder row at position 0 itself,
                        // so the spinner position is the list index. With a placeholder plus
                        // sponsors A and B, picking B gives selection 2 and reads index 2, which
                        // is B.
                        SponsorItem item = sponsorItems.get(selection);
                        request.setReferenceID(item.getReferanceID());
                        request.setSponsorId(item.getId());
                    }
                }
            } else {
                request.setSponsorId(sponsorId);
            }
        }

        // Both validators run before the check, so both error labels can appear together; each
        // also writes its name into the request when valid.
        boolean b1 = validateGroup(request);
        boolean b2 = validateCorporate(request);
        if (b1 && b2) {
            // Source spinner positions match sourceItems indices because populateSources adds the
            // rows in server order.
            if (sourceItems.size() > 0) {
                int selection2 = spDonateType.getSelectedItemPosition();
                SpinnerItem selectedSource = sourceItems.get(selection2);
                request.setSourceid(selectedSource.getId());
            } else {
                request.setSourceid(0);
            }
            request.setActivityid(donation.getActivityID());
            request.setPoolid(donation.getPoolID());
            request.setProjectid(donation.getProjectID());
            request.setOnlineid(donation.getID());
            // A logged-in user who keeps the profile summary sends no name, phone or mail here.
            if (isGuest ||
                    llAfterPerson.getVisibility() == View.VISIBLE) {
                request.setName(fullNameInputLayout.getFullName());
                request.setGsm(phoneInputLayout.getNumber());
                request.setMail(emailInputLayout.getMailAddress());
            }
            sendRequest(request);
        }
    }

    /**
     * Applies only to CORPORATION; an empty name shows the error and blocks the submit, and a
     * non-empty one is copied into the request as typed.
     */
    private boolean validateCorporate(AddBasketItemRequest request) {
        if (donatorType == DonatorType.CORPORATION) {
            String name = etCorporateName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showError(tvCorporateError, getString(R.string.validation_enter_corporate_name));
                return false;
            } else {
                request.setCorporateSetForName(name);
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Applies only to GROUP and matches the typed text against the latest search results in
     * groupTabs. A match replaces the typed name with the group's exact name and adds its ID.
     */
    private boolean validateGroup(AddBasketItemRequest request) {
        if (donatorType == DonatorType.GROUP) {
            String groupName = actvGroupName.getText().toString();
            if (TextUtils.isEmpty(groupName)) {
                showError(tvGroupError, getString(R.string.validation_enter_group_name));
                return false;
            } else {
                Group match = null;
                for (Group tab : groupTabs) {
                    String currentName = tab.getName();
                    // An exact name match wins. Otherwise this takes the first loaded group whose
                    // name contains the typed text. For example, typing "Ali" matches "Ali Group"
                    // if no group is named exactly "Ali". When nothing matches, the typed text is
                    // sent as the group name with no group ID.
                    if (currentName.equals(groupName)) {
                        match = tab;
                        break;
                    }
                    if (match == null && currentName.contains(groupName)) {
                        match = tab;
                    }
                }
                if (match != null) {
                    groupName = match.getName();
                    request.setGroupID(match.getID());
                }
                request.setGroupSetForName(groupName);
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Runs before submitBasket builds any request. The amount check is left to the view, and the
     * empty-name checks apply only to the section the donator type shows.
     */
    private boolean validateInputs() {
        if (!donationAmountView.validateAmount()) {
            return false;
        }
        String groupName = actvGroupName.getText().toString();
        String companyName = etCorporateName.getText().toString();
        if (donatorType != DonatorType.PERSON) {
            if (donatorType == DonatorType.GROUP && TextUtils.isEmpty(groupName)) {
                showError(tvGroupError, getString(R.string.validation_enter_group_name));
                return false;
            } else if (donatorType == DonatorType.CORPORATION && TextUtils.isEmpty(companyName)) {
                showError(tvCorporateError, getString(R.string.validation_enter_corporate_name));
                return false;
            }
        }

        return true;
    }

    private void requestDonateGroups(String query) {
        BaseRequest request = new GetDonateGroupsRequest(query);
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request, false);
    }

    private void requestDonateDetail() {
        GetDonateHtmlDetailRequest htmlDetailRequest = new GetDonateHtmlDetailRequest(donation.getLocalURL());
        htmlDetailRequest.setSender(this);
        sendRequest(htmlDetailRequest, true);
    }

    /**
     * Rebuilds the source rows from the detail in server order, pairing each name with its source
     * ID.
     */
    private void populateSources() {
        sourceItems.clear();
        for (SourceModel source : detailResponse.getSources()) {
            sourceItems.add(new SpinnerItem(source.getName(), source.getID()));
        }
        sourceAdapter.notifyDataSetChanged();
    }

    /**
     * Appends without clearing; the order sets the spinner positions that donatorTypeListener
     * reads.
     */
    private void populateDonatorTypes() {
        donatorItems.add(new SpinnerItem(getString(DonatorType.PERSON.getName()), DonatorType.PERSON.getId()));
        donatorItems.add(new SpinnerItem(getString(DonatorType.GROUP.getName()), DonatorType.GROUP.getId()));
        donatorItems.add(new SpinnerItem(getString(DonatorType.CORPORATION.getName()), DonatorType.CORPORATION.getId()));
    }

    /**
     * State of the bottom gradient fade: animating and hiding are true while a fade is running,
     * and shown and hidden become true only in the end action of the matching fade.
     */
    private boolean bottomAnimating;
    private boolean bottomShown;
    private boolean bottomHiding;
    private boolean bottomHidden;

    /**
     * Same four-flag state as the bottom flags, used for the header gradient.
     */
    private boolean headerAnimating;
    private boolean headerShown;
    private boolean headerHiding;
    private boolean headerHidden;

    /**
     * Runs only while the manual contact fields are visible. If the bottom line sits at or below
     * the bottom edge of the email field on screen, the gradient hides, otherwise it shows; for
     * example, a line at y 1200 with the email field at top 1000 and height 150 gives 1200 ≥ 1150,
     * so it hides.
     */
    @Override
    public void onSheetSlide(View bottomSheet, float slideOffset) {
        if (llAfterPerson.getVisibility() == View.VISIBLE) {
            int[] myLocation = new int[2];
            int[] location = new int[2];
            vLineBottom.getLocationOnScreen(myLocation);
            emailInputLayout.getLocationOnScreen(location);
            if (myLocation[1] >= location[1] + emailInputLayout.getHeight()) {
                hideBottomGradient();
            } else {
                showBottomGradient();
            }
        }
    }

    /**
     * The guard stops a restart while fading in or once shown. Both the line and the gradient
     * start from alpha 0 and fade in over 150 ms, and shown is set only when the gradient fade
     * ends.
     */
    private void showBottomGradient() {
        if (!bottomAnimating && !bottomShown) {
            bottomAnimating = true;
            bottomHidden = false;
            bottomHiding = false;

            vLineBottom.setAlpha(0f);
            vLineBottom.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .start();
            ivBottomContainerBg.setAlpha(0f);
            ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_white_bottom);
            ivBottomContainerBg.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        bottomAnimating = false;
                        bottomShown = true;
                    })
                    .start();
        }
    }

    /**
     * Works like showBottomGradient, using the scrolled header background and driven by the scroll
     * listener instead of sheet slides.
     */
    private void showHeaderGradient() {
        if (!headerAnimating && !headerShown) {
            headerAnimating = true;
            headerHidden = false;
            headerHiding = false;

            vLineTop.setAlpha(0f);
            vLineTop.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .start();
            ivHeaderContainerBg.setAlpha(0f);
            ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_scrolled_background);
            ivHeaderContainerBg.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        headerAnimating = false;
                        headerShown = true;
                    })
                    .start();
        }
    }

    /**
     * Fades the line and gradient out over 150 ms, then swaps in the plain window-bottom drawable
     * at full alpha, so the area shows that drawable instead of turning transparent.
     */
    private void hideBottomGradient() {
        if (!bottomHiding && !bottomHidden) {
            bottomHiding = true;
            bottomShown = false;
            bottomAnimating = false;

            vLineBottom.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .start();
            ivBottomContainerBg.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        bottomHiding = false;
                        bottomHidden = true;
                        ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_window_bottom);
                        ivBottomContainerBg.setAlpha(1f);
                    });
        }
    }

    /**
     * Works like hideBottomGradient; after the fade it restores the unscrolled rounded header
     * background at full alpha.
     */
    private void hideHeaderGradient() {
        if (!headerHiding && !headerHidden) {
            headerHiding = true;
            headerShown = false;
            headerAnimating = false;

            vLineTop.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .start();
            ivHeaderContainerBg.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        headerHiding = false;
                        headerHidden = true;
                        ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_background);
                        ivHeaderContainerBg.setAlpha(1f);
                    });
        }
    }

    /**
     * The way to open the sheet: the Donation goes into the fragment arguments as a Serializable,
     * which prepareData reads back, and the sheet is shown with an empty tag.
     */
    public static void showSheet(ResponseActivity activity, Donation donation) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DONATION, donation);

        DonatePopupSheetFragment popup = new DonatePopupSheetFragment();
        popup.setArguments(args);
        popup.show(activity.getSupportFragmentManager(), "");
    }
}
