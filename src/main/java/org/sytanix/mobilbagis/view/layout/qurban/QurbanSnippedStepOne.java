/*
 * Runs the first step of the qurban donation sheet: choosing donor type, region and share type,
 * entering a group or corporate name, and setting the share amount and count. Picking a donor type
 * shows either the group or the corporate row and clears both names. Typing a group name of three
 * or more characters schedules a debounced search; results arrive through onResponse while the
 * view is attached and feed the autocomplete list. Callers fill regions and share types and call
 * setSheetDialog before focus or Done can occur. They then check validateInput and copy the names
 * into the basket request with applyCorporateName and applyGroupName.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import app.request.ApiCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.ActivityModel;
import org.sytanix.mobilbagis.model.entity.Group;
import org.sytanix.mobilbagis.model.entity.Pool;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetDonateGroupsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetDonateGroupsResponse;
import org.sytanix.mobilbagis.view.widget.DonationAmountView;

import app.adapter.SpinnerAdapter;

import app.model.ApiAction;
import app.model.DonatorType;

import app.base.ResponseActivity;

public class QurbanSnippedStepOne extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ApiCallback {

    @BindView(R.id.spRegion)
    Spinner spRegion;
    @BindView(R.id.spShareType)
    Spinner spShareType;
    @BindView(R.id.llRegion)
    LinearLayout llRegion;
    @BindView(R.id.llShareType)
    LinearLayout llShareType;
    @BindView(R.id.llCorporate)
    LinearLayout llCorporate;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;

    @BindView(R.id.llDonatorType)
    LinearLayout llDonatorType;
    @BindView(R.id.spDonatorType)
    Spinner spDonatorType;

    @BindView(R.id.etCorporateName)
    EditText etCorporateName;
    @BindView(R.id.tvCorporateError)
    TextView tvCorporateError;

    @BindView(R.id.actvGroupName)
    AutoCompleteTextView actvGroupName;
    @BindView(R.id.tvGroupError)
    TextView tvGroupError;

    @BindView(R.id.donationAmountView)
    DonationAmountView donationAmountView;

    /**
     * Each adapter shares its list with the field beside it, so editing the list and calling
     * notifyDataSetChanged updates the spinner.
     */
    private SpinnerAdapter shareTypeAdapter;
    private List<SpinnerItem> shareTypeItems;
    private SpinnerAdapter regionAdapter;
    private List<SpinnerItem> regionItems;
    private SpinnerAdapter donatorTypeAdapter;
    private List<SpinnerItem> donatorTypeItems;
    /**
     * groupItems holds only the latest search results, and applyGroupName matches the typed name
     * against them.
     */
    private ArrayAdapter<Group> groupAdapter;
    private List<Group> groupItems;
    /**
     * Starts as PERSON, matching position 0 of the items populateDonatorTypes adds.
     */
    private DonatorType donatorType = DonatorType.PERSON;
    private ResponseActivity activity;
    private BottomSheetDialog sheetDialog;
    private AdapterView.OnItemSelectedListener donatorSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Maps the chosen position back to a DonatorType through the item's id, then refreshes
            // which name row is shown.
            SpinnerItem item = donatorTypeItems.get(position);

            donatorType = DonatorType.getById(item.getId());
            DebugLog.log("hopp" + donatorType);
            updateFormVisibility();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Nothing to do here
        }
    };

    // Searches groups for the typed name once typing has paused
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The text is read when the message is delivered, not when it was posted, so the
            // search uses whatever was typed last; an empty field skips the search.
            String groupName = actvGroupName.getText().toString();
            if (groupName.length() > 0) {
                requestGroups(groupName);
            }
        }
    };

    public QurbanSnippedStepOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate before bind so the annotated fields can be found among the children.
        LayoutInflater.from(context).inflate(R.layout.snipped_qurban_step_one, this);
        ButterKnife.bind(this);
        // The context must be a ContextWrapper whose base context is a ResponseActivity, or this
        // cast throws. That activity sends the group requests and delivers their responses.
        activity = (ResponseActivity) ((ContextWrapper) context).getBaseContext();

        donatorTypeItems = new ArrayList<>();
        donatorTypeAdapter = new SpinnerAdapter(context, donatorTypeItems);

        regionItems = new ArrayList<>();
        regionAdapter = new SpinnerAdapter(context, regionItems);

        shareTypeItems = new ArrayList<>();
        shareTypeAdapter = new SpinnerAdapter(context, shareTypeItems);

        groupItems = new ArrayList<>();
        // The autocomplete adapter also shares groupItems, so onGroupsLoaded only has to refill
        // the list.
        groupAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, groupItems);

        // Clicking anywhere on a row opens the spinner inside it, through onClick.
        llDonatorType.setOnClickListener(this);
        llRegion.setOnClickListener(this);
        llShareType.setOnClickListener(this);

        spDonatorType.setOnItemSelectedListener(donatorSelectedListener);
        actvGroupName.addTextChangedListener(groupNameWatcher);

        // On Done, the amount field gives up focus and the sheet collapses; sheetDialog must
        // already be set or this throws. Returning false leaves the event unconsumed, so the
        // default Done handling still runs.
        donationAmountView.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                donationAmountView.getEditText().clearFocus();
                sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                return false;
            }
            return false;
        });

        // Filled before the adapter is set, giving positions 0 PERSON, 1 GROUP and 2 CORPORATION.
        populateDonatorTypes();

        spDonatorType.setAdapter(donatorTypeAdapter);
        spDonatorType.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);
        spRegion.setAdapter(regionAdapter);
        spRegion.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

        spShareType.setAdapter(shareTypeAdapter);
        spShareType.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

        // Lets the dropdown filter from the first character, although searches only start at
        // three.
        actvGroupName.setThreshold(1);
    }

    /**
     * Both names are cleared on every type change, so text typed for one type never carries over.
     * Clearing the group field also fires groupNameWatcher, which hides the group error without
     * scheduling a search.
     */
    private void updateFormVisibility() {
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

        etCorporateName.setText("");
        actvGroupName.setText("");
    }

    private TextWatcher groupNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit hides a previous group error.
            setErrorText(tvGroupError, null);

            // From three characters on, the pending message is dropped and a new one is posted
            // 1000 ms out, so typing abcd quickly ends in one search for abcd a second after the
            // last key. One or two characters don't cancel a message already pending, which then
            // searches that shorter text.
            if (actvGroupName.getText().toString().length() > 2) {
                messageHandler.removeMessages(0);
                messageHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    private void onGroupsLoaded(BaseResponse response) {
        // Assumes a DONATE_GROUPS response is a GetDonateGroupsResponse; the cast throws
        // otherwise.
        GetDonateGroupsResponse resp = (GetDonateGroupsResponse) response;
        // Replaces rather than appends, so results from an earlier search never mix into a new
        // one.
        groupItems.clear();
        groupItems.addAll(resp.getTabs());

        // Setting the adapter again after detaching it rebinds the view to the refilled list
        // before showDropDown opens it.
        actvGroupName.setAdapter((ArrayAdapter) null);
        actvGroupName.setAdapter(groupAdapter);
        actvGroupName.showDropDown();
    }

    private void populateDonatorTypes() {
        donatorTypeItems.add(new SpinnerItem(getContext().getString(DonatorType.PERSON.getName()), DonatorType.PERSON.getId()));
        donatorTypeItems.add(new SpinnerItem(getContext().getString(DonatorType.GROUP.getName()), DonatorType.GROUP.getId()));
        donatorTypeItems.add(new SpinnerItem(getContext().getString(DonatorType.CORPORATION.getName()), DonatorType.CORPORATION.getId()));
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed calls and other actions are ignored, leaving the previous group list in place.
        if (ApiAction.DONATE_GROUPS == action && success) {
            onGroupsLoaded(response);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering only while attached keeps responses from reaching the view once it has left
        // the window.
        if (activity != null) {
            activity.addApiCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (activity != null) {
            activity.removeApiCallback(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (llDonatorType == v) {
            spDonatorType.performClick();
        } else if (llRegion == v) {
            spRegion.performClick();
        } else if (llShareType == v) {
            spShareType.performClick();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Expand during focus
        if (hasFocus) {
            // Gaining focus expands the sheet and losing it changes nothing; sheetDialog must be
            // set first.
            sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void requestGroups(String tabName) {
        BaseRequest request = new GetDonateGroupsRequest(tabName);
        // Every group search carries the session's account id and token.
        request.setAccountId(activity.getSessionHelper().getAccountId());
        request.setToken(activity.getSessionHelper().getToken());
        activity.sendRequest(request, false);
    }

    /**
     * A null or empty message hides the error view, which is how callers clear an error.
     */
    private void setErrorText(TextView tvError, String errorText) {
        tvError.setText(errorText);
        tvError.setVisibility(TextUtils.isEmpty(errorText) ? View.GONE : View.VISIBLE);
    }

    public SpinnerItem getSelectedRegion() {
        // Uses the spinner position when the list has items and a valid selection. With no valid
        // selection, a single item is still returned. Otherwise the result is an empty
        // SpinnerItem, as for an empty list or for two items with no selection.
        int selectedPosition = spRegion.getSelectedItemPosition();
        SpinnerItem spinnerItem;
        if (!regionItems.isEmpty() && selectedPosition != AdapterView.INVALID_POSITION) {
            spinnerItem = regionItems.get(selectedPosition);
        } else if (regionItems.size() == 1) {
            spinnerItem = regionItems.get(0);
        } else {
            spinnerItem = new SpinnerItem();
        }
        return spinnerItem;
    }

    public SpinnerItem getSelectedShareType() {
        // Same rule as getSelectedRegion, applied to the share type list.
        int selectedPosition = spShareType.getSelectedItemPosition();
        SpinnerItem spinnerItem;
        if (!shareTypeItems.isEmpty() && selectedPosition != AdapterView.INVALID_POSITION) {
            spinnerItem = shareTypeItems.get(selectedPosition);
        } else if (shareTypeItems.size() == 1) {
            spinnerItem = shareTypeItems.get(0);
        } else {
            spinnerItem = new SpinnerItem();
        }
        return spinnerItem;
    }

    public int getShareHolderCount() {
        return donationAmountView.getCount();
    }

    public double getSingleShareAmount() {
        return donationAmountView.getPrice();
    }

    public void addShareTypes(List<ActivityModel> shareTypes) {
        // Appends to any earlier items, so calling this again adds to the list instead of
        // replacing it.
        for (ActivityModel activity : shareTypes) {
            SpinnerItem spinnerItem = activity.getSpinnerItem();
            shareTypeItems.add(spinnerItem);
        }
        shareTypeAdapter.notifyDataSetChanged();
        // With zero or one item there is nothing to choose, so the row is hidden;
        // getSelectedShareType still returns a lone item.
        if (shareTypeItems.isEmpty() || shareTypeItems.size() == 1) {
            llShareType.setVisibility(View.GONE);
        } else {
            llShareType.setVisibility(View.VISIBLE);
        }
    }

    public void addRegions(List<Pool> regions) {
        for (Pool region : regions) {
            SpinnerItem spinnerItem = region.getSpinnerItem();
            regionItems.add(spinnerItem);
        }
        regionAdapter.notifyDataSetChanged();
        // Hidden for zero or one region, following the same rule as share types.
        if (regionItems.isEmpty() || regionItems.size() == 1) {
            llRegion.setVisibility(View.GONE);
        } else {
            llRegion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows. The
     * order is an empty amount, then a missing group name for GROUP, then a missing corporate name
     * for CORPORATION. The amount is only checked for emptiness, not parsed.
     */
    public boolean validateInput() {
        String price = donationAmountView.getEditText().getText().toString();
        String groupName = actvGroupName.getText().toString();
        String corporateName = etCorporateName.getText().toString();

        if (TextUtils.isEmpty(price)) {
            donationAmountView.setError(getContext().getString(R.string.validation_qurban_enter_amount));
            return false;
        }
        if (donatorType == DonatorType.GROUP && TextUtils.isEmpty(groupName)) {
            setErrorText(tvGroupError, getContext().getString(R.string.validation_enter_group_name));
            return false;
        }
        if (donatorType == DonatorType.CORPORATION && TextUtils.isEmpty(corporateName)) {
            setErrorText(tvCorporateError, getContext().getString(R.string.enter_corporate));
            return false;
        }
        return true;
    }

    /**
     * Returns true without touching the request for any type other than CORPORATION. For
     * CORPORATION, an empty name shows the error and returns false.
     */
    public boolean applyCorporateName(AddBasketItemRequest request) {
        if (donatorType == DonatorType.CORPORATION) {
            String corporateName = etCorporateName.getText().toString();
            if (TextUtils.isEmpty(corporateName)) {
                setErrorText(tvCorporateError, getContext().getString(R.string.enter_corporate));
                return false;
            } else {
                request.setCorporateSetForName(corporateName);
            }
        }
        return true;
    }

    public boolean applyGroupName(AddBasketItemRequest request) {
        // Only GROUP touches the request; other types return true untouched, and an empty name
        // shows the error and returns false.
        if (donatorType == DonatorType.GROUP) {
            String value = actvGroupName.getText().toString();
            if (TextUtils.isEmpty(value)) {
                setErrorText(tvGroupError, getContext().getString(R.string.validation_enter_group_name));
                return false;
            } else {
                boolean foundMatchingGroup = false;
                // The first loaded group whose name contains the typed text, case-sensitively,
                // supplies both name and ID; typing Team against Alpha Team and Beta picks Alpha
                // Team. With no match, only the typed name is set and no ID.
                for (Group group : groupItems) {
                    if (group.getName().contains(value)) {
                        foundMatchingGroup = true;
                        request.setGroupSetForName(group.getName());
                        request.setGroupID(group.getID());
                        break;
                    }
                }
                if (!foundMatchingGroup) {
                    request.setGroupSetForName(value);
                }
            }
        }
        return true;
    }

    /**
     * Called through the TextWatcher that the generated binding adds to the corporate field,
     * clearing the corporate error on each edit.
     */
    @OnTextChanged(R.id.etCorporateName)
    public void removeErrorOnTextChanged(CharSequence text) {
        setErrorText(tvCorporateError, null);
    }

    public void setInitialPriceIfAvailable(Donation donation) {
        boolean readonly = donation.isPriceReadonly();
        // Offers the donation's online prices, readonly when the donation says so, then turns the
        // stepper on and prices off.
        donationAmountView.setPriceOptions(donation.getOnlinePrices(), readonly);
        donationAmountView.setStepperActive(true);
        donationAmountView.setPricesActive(false);

        double initialPrice = donation.getPrice();
        // A price of 0 counts as none and leaves the amount view's current value.
        if (initialPrice != 0) {
            donationAmountView.setPrice(initialPrice);
        }
    }

    /**
     * Must be called before any focus change or Done action, since both use the dialog.
     */
    public void setSheetDialog(BottomSheetDialog sheetDialog) {
        this.sheetDialog = sheetDialog;
    }

}
