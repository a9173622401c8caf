/*
 * Collects a sponsorship request into the SponsorshipFormRequestBuilder that arrives with the form
 * data, then hands both to SponsorshipFormSummaryActivity. The option spinners come straight from
 * the form data, while the address spinners cascade: countries load in onLayoutReady, and each
 * country, city or town selection clears the lower levels and requests the next one, with
 * onResponse filling the shared lists. Group and school names are searched through a one-second
 * debounce on searchHandler and offered as autocomplete suggestions. The send type, corporate
 * name, address and group are written into the builder as the user edits; the rest is written only
 * when fillBuilder passes validation on Next.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.SpinnerAdapter;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;
import butterknife.BindView;
import butterknife.OnTextChanged;
import common.IdNameItem;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.AddSupportSubTypeActivity.SubTypeItem;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.SponsorshipFormRequestBuilder;
import org.sytanix.mobilbagis.model.entity.Group;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.model.entity.School;
import org.sytanix.mobilbagis.model.entity.Type;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetCitiesRequest;
import org.sytanix.mobilbagis.model.request.GetCountriesRequest;
import org.sytanix.mobilbagis.model.request.GetDistrictsRequest;
import org.sytanix.mobilbagis.model.request.GetDonateGroupsRequest;
import org.sytanix.mobilbagis.model.request.GetSchoolsRequest;
import org.sytanix.mobilbagis.model.request.GetTownsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetCitiesResponse;
import org.sytanix.mobilbagis.model.response.GetCountriesResponse;
import org.sytanix.mobilbagis.model.response.GetDistrictsResponse;
import org.sytanix.mobilbagis.model.response.GetDonateGroupsResponse;
import org.sytanix.mobilbagis.model.response.GetSchoolsResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;
import org.sytanix.mobilbagis.model.response.GetTownsResponse;
import org.sytanix.mobilbagis.view.layout.CheckboxLayout;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

/**
 * The sponsorship form: the education count (education path only), duration, kind, region, end
 * action, send type, school and class, group or corporate name, owner and optional other payer,
 * address, payment and method. Next fills the builder and opens the summary; a RESULT_OK from
 * the chain under SponsorshipExploreActivity.REQUEST_CODE is passed back.
 */
public class SponsorshipFormActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Both keys come from BaseActivity2.nextExtraKey, so start and readExtras must use these same
     * constants.
     */
    private static final String EXTRA_FORM_DATA = BaseActivity2.nextExtraKey();
    private static final String EXTRA_BUILDER = BaseActivity2.nextExtraKey();

    @BindView(R.id.llBackButton) LinearLayout llBackButton;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.vLineTop) View vLineTop;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.llOrphanEdu) LinearLayout llOrphanEdu;
    @BindView(R.id.ibEduMinus) ImageButton ibEduMinus;
    @BindView(R.id.tvEduCount) TextView tvEduCount;
    @BindView(R.id.ibEduPlus) ImageButton ibEduPlus;
    @BindView(R.id.llSponsorTime) LinearLayout llSponsorTime;
    @BindView(R.id.llSponsorKind) LinearLayout llSponsorKind;
    @BindView(R.id.llRegion) LinearLayout llRegion;
    @BindView(R.id.llSponsorEndAction) LinearLayout llSponsorEndAction;
    @BindView(R.id.llSendType) LinearLayout llSendType;
    @BindView(R.id.spSponsorTime) Spinner spSponsorTime;
    @BindView(R.id.spSponsorKind) Spinner spSponsorKind;
    @BindView(R.id.spRegion) Spinner spRegion;
    @BindView(R.id.spSponsorEndAction) Spinner spSponsorEndAction;
    @BindView(R.id.spSendType) Spinner spSendType;
    @BindView(R.id.atvSchool) AutoCompleteTextView atvSchool;
    @BindView(R.id.etClass) EditText etClass;
    @BindView(R.id.llSchool) LinearLayout llSchool;
    @BindView(R.id.tvGroupError) TextView tvGroupError;
    @BindView(R.id.tvSchoolError) TextView tvSchoolError;
    @BindView(R.id.tvCorporateError) TextView tvCorporateError;
    @BindView(R.id.llClass) LinearLayout llClass;
    @BindView(R.id.llGroup) LinearLayout llGroup;
    @BindView(R.id.llCorporate) LinearLayout llCorporate;
    @BindView(R.id.actvGroupName) AutoCompleteTextView actvGroupName;
    @BindView(R.id.etCorporateName) EditText etCorporateName;
    @BindView(R.id.fullNameInputLayout) FullNameInputLayout fullNameInputLayout;
    @BindView(R.id.phoneInputLayout) PhoneInputLayout phoneInputLayout;
    @BindView(R.id.emailInputLayout) EmailInputLayout emailInputLayout;
    @BindView(R.id.cbOtherPerson) CheckboxLayout cbOtherPerson;
    @BindView(R.id.llOtherPayer) LinearLayout llOtherPayer;
    @BindView(R.id.otherFullNameInputLayout) FullNameInputLayout otherFullNameInputLayout;
    @BindView(R.id.otherPhoneInputLayout) PhoneInputLayout otherPhoneInputLayout;
    @BindView(R.id.otherEmailInputLayout) EmailInputLayout otherEmailInputLayout;
    @BindView(R.id.llCountry) LinearLayout llCountry;
    @BindView(R.id.spCountry) Spinner spCountry;
    @BindView(R.id.llCity) LinearLayout llCity;
    @BindView(R.id.spCity) Spinner spCity;
    @BindView(R.id.llTown) LinearLayout llTown;
    @BindView(R.id.spTown) Spinner spTown;
    @BindView(R.id.llDistrict) LinearLayout llDistrict;
    @BindView(R.id.spDistrict) Spinner spDistrict;
    @BindView(R.id.llAddress) LinearLayout llAddress;
    @BindView(R.id.etAddress) EditText etAddress;
    @BindView(R.id.tvAddressError) TextView tvAddressError;
    @BindView(R.id.llPayment) LinearLayout llPayment;
    @BindView(R.id.llMethod) LinearLayout llMethod;
    @BindView(R.id.spPayment) Spinner spPayment;
    @BindView(R.id.spMethod) Spinner spMethod;
    @BindView(R.id.llBottomContainer) LinearLayout llBottomContainer;
    @BindView(R.id.vLineBottom) View vLineBottom;
    @BindView(R.id.llEduTotalPrice) LinearLayout llEduTotalPrice;
    @BindView(R.id.tvEduTotalPrice) TextView tvEduTotalPrice;
    @BindView(R.id.btnNext) Button btnNext;

    /**
     * Holds the option lists, the payment methods and the per-unit amount used for the education
     * total.
     */
    private GetSponsorshipFormDataResponse formData;
    /**
     * Shared by every handler on this screen and passed on to the summary, so its state at Next is
     * what the summary receives.
     */
    private SponsorshipFormRequestBuilder builder;

    /**
     * Each list is the one its location adapter was built with; it is changed in place and the
     * adapter is then notified, so the list objects must not be replaced.
     */
    private final List<IdNameItem> countries = new ArrayList<>();
    private final List<IdNameItem> cities = new ArrayList<>();
    private final List<IdNameItem> towns = new ArrayList<>();
    private final List<IdNameItem> districts = new ArrayList<>();
    private SpinnerAdapter countryAdapter;
    private SpinnerAdapter cityAdapter;
    private SpinnerAdapter townAdapter;
    private SpinnerAdapter districtAdapter;

    /**
     * Refilled from each group search response and shown through groupAdapter; fillBuilder also
     * looks up the group id by name here.
     */
    private final List<Group> groups = new ArrayList<>();
    private ArrayAdapter<Group> groupAdapter;
    private final List<School> schools = new ArrayList<>();
    private ArrayAdapter<School> schoolAdapter;
    /**
     * The school picked from the dropdown; it is cleared whenever the user types, and fillBuilder
     * sends its id only while the text still equals its name.
     */
    private School selectedSchool;

    public static void start(Activity activity, GetSponsorshipFormDataResponse formData, SponsorshipFormRequestBuilder builder) {
        Intent intent = new Intent(activity, SponsorshipFormActivity.class);
        intent.putExtra(EXTRA_FORM_DATA, formData);
        intent.putExtra(EXTRA_BUILDER, builder);
        // A RESULT_OK coming back from this screen tells the caller that the chain under this
        // request code completed.
        activity.startActivityForResult(intent, SponsorshipExploreActivity.REQUEST_CODE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sponsorship_form;
    }

    @Override
    public void readExtras() {
        // Both extras are required, because initViews reads the builder and the form data without
        // a null check.
        formData = (GetSponsorshipFormDataResponse) getIntent().getSerializableExtra(EXTRA_FORM_DATA);
        builder = (SponsorshipFormRequestBuilder) getIntent().getSerializableExtra(EXTRA_BUILDER);
    }

    @Override
    public void initViews() {
        // The education path shows the count stepper and the total price row; other paths hide
        // both.
        boolean education = builder.isEducation();
        tvTitle.setText(education ? R.string.sponsorship_explore_activity_education_title : R.string.sponsorship_explore_activity_title);
        llOrphanEdu.setVisibility(education ? View.VISIBLE : View.GONE);
        llEduTotalPrice.setVisibility(education ? View.VISIBLE : View.GONE);
        // The address row follows the builder's current send type; the send type listener updates
        // it again on each selection.
        llAddress.setVisibility(builder.isAddressDetailVisible() ? View.VISIBLE : View.GONE);

        // Each bindOptions call hides its row when the list is null or empty.
        bindOptions(llSponsorTime, spSponsorTime, formData.getPeriods());
        bindOptions(llSponsorKind, spSponsorKind, formData.getTypes());
        bindOptions(llRegion, spRegion, formData.getPools());
        bindOptions(llSponsorEndAction, spSponsorEndAction, formData.getRenew());
        bindOptions(llSendType, spSendType, formData.getSendTypes());
        bindOptions(llPayment, spPayment, formData.getPayments());

        // Methods are SubTypeItem values, so only their names go into a plain string adapter; the
        // spinner position therefore equals the index in formData.getMethods(), which fillBuilder
        // relies on.
        List<String> methodNames = new ArrayList<>();
        for (SubTypeItem method : formData.getMethods()) {
            methodNames.add(method.getName());
        }
        ArrayAdapter<String> methodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, methodNames);
        methodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMethod.setAdapter(methodAdapter);
        llMethod.setVisibility(methodNames.isEmpty() ? View.GONE : View.VISIBLE);

        // The location adapters start on empty lists and are filled by onResponse as each level
        // loads.
        countryAdapter = new SpinnerAdapter(context, countries);
        cityAdapter = new SpinnerAdapter(context, cities);
        townAdapter = new SpinnerAdapter(context, towns);
        districtAdapter = new SpinnerAdapter(context, districts);
        spCountry.setAdapter(countryAdapter);
        spCity.setAdapter(cityAdapter);
        spTown.setAdapter(townAdapter);
        spDistrict.setAdapter(districtAdapter);

        // These adapters are attached to the text views only when search results arrive in
        // onResponse; threshold 1 lets one typed character filter the suggestions.
        groupAdapter = new ArrayAdapter<>(context, R.layout.layout_autocomplete_item, groups);
        actvGroupName.setThreshold(1);
        schoolAdapter = new ArrayAdapter<>(context, R.layout.layout_autocomplete_item, schools);
        atvSchool.setThreshold(1);

        // The owner fields are prefilled from the stored profile when there is one; otherwise they
        // start empty.
        Profile profile = getSessionHelper().getProfile();
        if (profile != null) {
            fullNameInputLayout.setFullName(profile.getName());
            phoneInputLayout.fillFromProfile(profile);
            emailInputLayout.setEmailAddress(profile.getMail());
        }

        // Brings the count text, minus button, total price, school row and other-payer rows in
        // line with the builder's starting values.
        updateEducationCount();
        updateSchoolVisibility();
        // This also writes the group text into the builder before checking eligibility for another
        // payer.
        updateOtherPayer();
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        ibEduMinus.setOnClickListener(this);
        ibEduPlus.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Tapping the whole row opens its spinner's dropdown.
        llCountry.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llTown.setOnClickListener(this);
        llDistrict.setOnClickListener(this);

        // Only these spinners react to selection; the remaining ones are read once, in
        // fillBuilder.
        spSponsorKind.setOnItemSelectedListener(itemSelectedListener);
        spSendType.setOnItemSelectedListener(itemSelectedListener);
        spCountry.setOnItemSelectedListener(itemSelectedListener);
        spCity.setOnItemSelectedListener(itemSelectedListener);
        spTown.setOnItemSelectedListener(itemSelectedListener);

        cbOtherPerson.setOnCheckedChangeListener((layout, checked) -> updateOtherPayer());

        actvGroupName.addTextChangedListener(groupTextWatcher);
        // Picking a suggestion cancels any pending group search; the group id is not taken here
        // but matched by name in fillBuilder.
        actvGroupName.setOnItemClickListener((parent, view, position, id) -> {
            searchHandler.removeMessages(MESSAGE_GROUPS);
            actvGroupName.dismissDropDown();
        });
        atvSchool.addTextChangedListener(schoolTextWatcher);
        atvSchool.setOnItemClickListener((parent, view, position, id) -> {
            searchHandler.removeMessages(MESSAGE_SCHOOLS);
            // The text change from this completion reaches schoolTextWatcher first, which returns
            // early during a completion, so the choice set here is not cleared.
            selectedSchool = (School) parent.getItemAtPosition(position);
            atvSchool.dismissDropDown();
        });

        // The dividers show while there is content scrolled out of view above or below.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            vLineTop.setVisibility(scrollView.getScrollY() > 0 ? View.VISIBLE : View.INVISIBLE);
            // With a child bottom of 2000, a height of 800 and a scroll of 1200, 2000 <= 2000
            // holds, so the bottom divider hides.
            boolean atBottom = scrollView.getChildAt(0).getBottom() <= scrollView.getHeight() + scrollView.getScrollY();
            vLineBottom.setVisibility(atBottom ? View.INVISIBLE : View.VISIBLE);
        });
    }

    @Override
    public void onLayoutReady() {
        // Loading countries starts the cascade: filling the country spinner leads to a selection,
        // which requests cities, and so on down to districts.
        super.onLayoutReady();
        GetCountriesRequest request = new GetCountriesRequest();
        prepare(request);
        sendRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a later screen in the chain returns OK under the shared request code, this screen
        // passes the result up and closes, so the caller sees it too.
        if (requestCode == SponsorshipExploreActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            finish();
        } else if (ibEduMinus == v) {
            // The count stops at 1: from 2 it goes to 1, and at 1 it stays, though the display is
            // still refreshed.
            if (builder.getScholarRequestCount() > 1) {
                builder.setScholarRequestCount(builder.getScholarRequestCount() - 1);
            }
            updateEducationCount();
        } else if (ibEduPlus == v) {
            // Plus has no upper bound; each step raises the total price by one unit amount.
            builder.setScholarRequestCount(builder.getScholarRequestCount() + 1);
            updateEducationCount();
        } else if (btnNext == v) {
            // When validation fails the errors stay on screen and the summary is not opened.
            if (fillBuilder()) {
                SponsorshipFormSummaryActivity.start(activity, formData, builder);
            }
        } else if (llCountry == v) {
            spCountry.performClick();
        } else if (llCity == v) {
            spCity.performClick();
        } else if (llTown == v) {
            spTown.performClick();
        } else if (llDistrict == v) {
            spDistrict.performClick();
        }
    }

    @OnTextChanged(value = R.id.etCorporateName, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onCompanyNameChanged(CharSequence text) {
        // The group-or-corporate error is shown on both fields, so editing either one hides both;
        // eligibility for another payer depends on these names, so it is checked again.
        builder.setCorporate(text.toString());
        tvCorporateError.setVisibility(View.GONE);
        tvGroupError.setVisibility(View.GONE);
        updateOtherPayer();
    }

    @OnTextChanged(value = R.id.etAddress, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAddressChanged(CharSequence text) {
        // The address is kept in the builder as typed; fillBuilder overwrites it with the trimmed
        // text, or null when the row is hidden.
        builder.setAddress(text.toString());
        tvAddressError.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed responses leave the lists and the dropdowns as they were.
        if (!success) {
            return;
        }
        if (ApiAction.COUNTRIES == action) {
            // Each location response replaces its level's list; the resulting spinner selection
            // triggers the next request through itemSelectedListener.
            fillLocations(countries, countryAdapter, llCountry, ((GetCountriesResponse) response).getList());
        } else if (ApiAction.CITIES == action) {
            fillLocations(cities, cityAdapter, llCity, ((GetCitiesResponse) response).getList());
        } else if (ApiAction.TOWNS == action) {
            fillLocations(towns, townAdapter, llTown, ((GetTownsResponse) response).getList());
        } else if (ApiAction.DISTRICT == action) {
            fillLocations(districts, districtAdapter, llDistrict, ((GetDistrictsResponse) response).getList());
        } else if (ApiAction.DONATE_GROUPS == action) {
            groups.clear();
            groups.addAll(((GetDonateGroupsResponse) response).getTabs());
            // The adapter is set again after its list has been refilled, and the dropdown is then
            // opened to show the fetched groups.
            actvGroupName.setAdapter(null);
            actvGroupName.setAdapter(groupAdapter);
            actvGroupName.showDropDown();
        } else if (ApiAction.SCHOOLS == action) {
            // School results come from a search scoped to the selected town and replace the
            // previous suggestions.
            schools.clear();
            schools.addAll(((GetSchoolsResponse) response).getSchools());
            atvSchool.setAdapter(null);
            atvSchool.setAdapter(schoolAdapter);
            atvSchool.showDropDown();
        }
    }

    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (spSponsorKind == parent) {
                // The kind spinner holds Type objects from formData.getTypes(), so the cast reads
                // the classroom flag that shows or hides the class row.
                Type type = (Type) parent.getItemAtPosition(position);
                llClass.setVisibility(type.isUseClassroom() ? View.VISIBLE : View.GONE);
            } else if (spSendType == parent) {
                // The send type is stored at once because isAddressDetailVisible reads it to
                // decide whether the address row shows.
                builder.setSendType(((IdNameItem) parent.getItemAtPosition(position)).getId());
                llAddress.setVisibility(builder.isAddressDetailVisible() ? View.VISIBLE : View.GONE);
            } else if (spCountry == parent) {
                // The lower levels are emptied before the new request, so ids from the old country
                // cannot be read while cities load.
                clearLocations(cities, cityAdapter);
                clearLocations(towns, townAdapter);
                clearLocations(districts, districtAdapter);
                // The position indexes the countries list because the spinner's adapter was built
                // on it.
                GetCitiesRequest request = new GetCitiesRequest(countries.get(position).getId());
                prepare(request);
                sendRequest(request, false);
            } else if (spCity == parent) {
                // A city change keeps the country but empties the towns and districts before
                // loading the new towns.
                clearLocations(towns, townAdapter);
                clearLocations(districts, districtAdapter);
                GetTownsRequest request = new GetTownsRequest(cities.get(position).getId());
                prepare(request);
                sendRequest(request, false);
            } else if (spTown == parent) {
                // A town change empties only the districts before loading the new ones.
                clearLocations(districts, districtAdapter);
                GetDistrictsRequest request = new GetDistrictsRequest(towns.get(position).getId());
                prepare(request);
                sendRequest(request, false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Both searches share one handler, and these what codes let each watcher cancel only its own
     * pending search.
     */
    private static final int MESSAGE_GROUPS = 0;
    private static final int MESSAGE_SCHOOLS = 1;

    /** Searches groups or schools once the user has stopped typing for a second. */
    private final Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // A delayed search can fire after the screen is destroyed, and it then sends nothing.
            if (isDestroyed()) {
                return;
            }
            BaseRequest request;
            if (msg.what == MESSAGE_GROUPS) {
                request = new GetDonateGroupsRequest(actvGroupName.getText().toString());
            } else {
                // The school search uses the selected town's id, or 0 when no town is selected,
                // together with the typed text.
                request = new GetSchoolsRequest(selectedId(spTown, towns), atvSchool.getText().toString());
            }
            prepare(request);
            sendRequest(request, false);
        }
    };

    private final TextWatcher groupTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Editing the group name hides both conflict errors and re-checks whether another
            // payer may be named.
            tvGroupError.setVisibility(View.GONE);
            tvCorporateError.setVisibility(View.GONE);
            updateOtherPayer();
            // Each change cancels the pending search: typing "abcd" quickly sends one request 1000
            // ms after the last key, while "ab" sends none.
            searchHandler.removeMessages(MESSAGE_GROUPS);
            // Text set by picking a suggestion must not start a new search for the name just
            // chosen.
            if (actvGroupName.isPerformingCompletion()) {
                return;
            }
            if (s.length() > 2) {
                searchHandler.sendEmptyMessageDelayed(MESSAGE_GROUPS, 1000);
            }
        }
    };

    private final TextWatcher schoolTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            tvSchoolError.setVisibility(View.GONE);
            searchHandler.removeMessages(MESSAGE_SCHOOLS);
            if (atvSchool.isPerformingCompletion()) {
                return;
            }
            // Typing changes the text away from the picked school, so the pick no longer applies
            // until a new suggestion is chosen.
            selectedSchool = null;
            if (s.length() > 2) {
                searchHandler.sendEmptyMessageDelayed(MESSAGE_SCHOOLS, 1000);
            }
        }
    };

    /** A TextWatcher whose subclasses only need afterTextChanged. */
    private abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Every request sent from this screen carries the session's account id and token.
     */
    private void prepare(BaseRequest request) {
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
    }

    /** Fills a spinner with the options; a row with no options is hidden. */
    private void bindOptions(LinearLayout row, Spinner spinner, List<? extends IdNameItem> options) {
        // The options are copied into a new list, with null treated as empty, so a missing option
        // list only hides its row.
        List<IdNameItem> items = options == null ? new ArrayList<>() : new ArrayList<>(options);
        spinner.setAdapter(new SpinnerAdapter(context, items));
        row.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * When a level comes back empty, for example a country with no cities, its row is hidden.
     */
    private void fillLocations(List<IdNameItem> items, SpinnerAdapter adapter, LinearLayout row, List<? extends IdNameItem> loaded) {
        items.clear();
        items.addAll(loaded);
        adapter.notifyDataSetChanged();
        row.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void clearLocations(List<IdNameItem> items, SpinnerAdapter adapter) {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** The id of the spinner's selected item, or 0 when it has none. */
    private int selectedId(Spinner spinner, List<? extends IdNameItem> items) {
        int position = spinner.getSelectedItemPosition();
        // An empty spinner reports -1, and a cleared list can leave a stale position, so both give
        // 0 instead of an item id.
        return position >= 0 && position < items.size() ? items.get(position).getId() : 0;
    }

    private IdNameItem selectedItem(Spinner spinner) {
        // This cast holds for the option spinners filled by bindOptions, whose items are
        // IdNameItem.
        return (IdNameItem) spinner.getSelectedItem();
    }

    private void updateEducationCount() {
        int count = builder.getScholarRequestCount();
        // Locale.ENGLISH keeps the count in ASCII digits whatever the device language is.
        tvEduCount.setText(String.format(Locale.ENGLISH, "%d", count));
        ibEduMinus.setEnabled(count > 1);
        GetSponsorshipFormDataResponse.AmountForOne amountForOne = formData.getAmountforone();
        // A count of 3 with a unit amount of 150.0 shows 450.0 in the account currency; a missing
        // amount shows 0.
        double price = amountForOne != null ? amountForOne.getAmount() : 0;
        tvEduTotalPrice.setText(PriceFormatter.formatWithAccountCurrency(this, count * price));
        updateSchoolVisibility();
    }

    private void updateSchoolVisibility() {
        // The school row is tied to the count, so school validation in fillBuilder applies only
        // while at least one education is requested.
        llSchool.setVisibility(builder.getScholarRequestCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Another payer can be named only for a group or corporate sponsorship. */
    private void updateOtherPayer() {
        // The group text must be in the builder before isOtherPayerEnabled is asked; hiding the
        // checkbox also hides the payer fields, which fillBuilder then treats as no other payer.
        builder.setGroup(actvGroupName.getText().toString());
        boolean enabled = builder.isOtherPayerEnabled();
        cbOtherPerson.setVisibility(enabled ? View.VISIBLE : View.GONE);
        llOtherPayer.setVisibility(enabled && cbOtherPerson.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the form and copies it into the builder; returns false and shows the errors when a
     * required field is missing.
     */
    private boolean fillBuilder() {
        // Every check runs before returning, so all errors show at once rather than only the first
        // one.
        boolean valid = true;

        String groupName = actvGroupName.getText().toString().trim();
        String corporateName = etCorporateName.getText().toString().trim();
        // A group and a corporate name together are rejected on both fields; leaving both empty
        // passes.
        if (!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(corporateName)) {
            tvGroupError.setText(R.string.sponsorship_form_validation_group_or_corporate);
            tvGroupError.setVisibility(View.VISIBLE);
            tvCorporateError.setText(R.string.sponsorship_form_validation_group_or_corporate);
            tvCorporateError.setVisibility(View.VISIBLE);
            valid = false;
        }

        // Whether school and address are required follows the rows' current visibility, which the
        // count and the send type control.
        boolean schoolNeeded = llSchool.getVisibility() == View.VISIBLE;
        String schoolText = atvSchool.getText().toString().trim();
        if (schoolNeeded && TextUtils.isEmpty(schoolText)) {
            tvSchoolError.setText(R.string.sponsorship_form_validation_school);
            tvSchoolError.setVisibility(View.VISIBLE);
            valid = false;
        }

        boolean addressNeeded = llAddress.getVisibility() == View.VISIBLE;
        if (addressNeeded && TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            tvAddressError.setText(R.string.sponsorship_form_validation_address);
            tvAddressError.setVisibility(View.VISIBLE);
            valid = false;
        }

        // The &= form still calls every validate after a failure, so each input layout shows its
        // own error.
        valid &= fullNameInputLayout.validate();
        valid &= phoneInputLayout.validate();
        valid &= emailInputLayout.validate();

        boolean otherPayer = llOtherPayer.getVisibility() == View.VISIBLE;
        if (otherPayer) {
            valid &= otherFullNameInputLayout.validate();
            valid &= otherPhoneInputLayout.validate();
            valid &= otherEmailInputLayout.validate();
        }

        // On failure no spinner value or contact detail is copied into the builder.
        if (!valid) {
            return false;
        }

        // A spinner with no selection leaves the builder's existing value unchanged.
        if (spSponsorTime.getSelectedItem() != null) {
            builder.setTime(selectedItem(spSponsorTime).getId());
        }
        if (spSponsorKind.getSelectedItem() != null) {
            // The kind is stored by its full text id rather than by its numeric id.
            builder.setType(((Type) spSponsorKind.getSelectedItem()).getFullTextId());
        }
        if (spRegion.getSelectedItem() != null) {
            // The region id is stored in the builder as a string.
            builder.setPool(String.valueOf(selectedItem(spRegion).getId()));
        }
        if (spSponsorEndAction.getSelectedItem() != null) {
            builder.setRenew(selectedItem(spSponsorEndAction).getId());
        }
        if (spPayment.getSelectedItem() != null) {
            builder.setPayment(selectedItem(spPayment).getId());
        }
        int methodPosition = spMethod.getSelectedItemPosition();
        // The bounds check covers an empty method list, where the position is -1.
        if (methodPosition >= 0 && methodPosition < formData.getMethods().size()) {
            builder.setMethod(formData.getMethods().get(methodPosition).getID());
        }

        builder.setGroup(groupName);
        // The id is reset and then matched by exact name against the last fetched groups; a name
        // that is not in that list is sent with id 0 and the typed name.
        builder.setGroupID(0);
        for (Group group : groups) {
            if (group.getName() != null && group.getName().equals(groupName)) {
                builder.setGroupID(group.getID());
                break;
            }
        }
        builder.setCorporate(corporateName);

        if (schoolNeeded) {
            // A picked school whose name still matches sends its id; any other text goes as free
            // text with school id 0.
            if (selectedSchool != null && schoolText.equals(selectedSchool.getName())) {
                builder.setSchoolID(selectedSchool.getId());
                builder.setOtherSchool(null);
            } else {
                builder.setSchoolID(0);
                builder.setOtherSchool(schoolText);
            }
        }
        // The class is sent only when the chosen kind uses a classroom; otherwise it is null.
        builder.setSchoolClass(llClass.getVisibility() == View.VISIBLE ? etClass.getText().toString().trim() : null);

        builder.setOwnerName(fullNameInputLayout.getFullName());
        builder.setOwnerMail(emailInputLayout.getMailAddress());
        // Exactly one of the two phone fields is set, depending on whether the number is marked as
        // foreign.
        boolean ownerForeign = phoneInputLayout.isForeignNumber();
        builder.setOwnerAbroadPhone(ownerForeign ? phoneInputLayout.getNumber() : null);
        builder.setOwnerGSM(ownerForeign ? null : phoneInputLayout.getNumber());

        // The payer's details are written only when the payer rows are visible; otherwise only the
        // flag changes and any earlier payer values stay in the builder.
        builder.setOtherPayer(otherPayer);
        if (otherPayer) {
            builder.setPayerName(otherFullNameInputLayout.getFullName());
            builder.setPayerMail(otherEmailInputLayout.getMailAddress());
            boolean payerForeign = otherPhoneInputLayout.isForeignNumber();
            builder.setPayerAbroadPhone(payerForeign ? otherPhoneInputLayout.getNumber() : null);
            builder.setPayerGSM(payerForeign ? null : otherPhoneInputLayout.getNumber());
        }

        // Each level with no selection sends 0.
        builder.setCountryID(selectedId(spCountry, countries));
        builder.setCityID(selectedId(spCity, cities));
        builder.setTownID(selectedId(spTown, towns));
        builder.setDistrictID(selectedId(spDistrict, districts));
        // A hidden address row sends null, even if the live text watcher stored text earlier.
        builder.setAddress(addressNeeded ? etAddress.getText().toString().trim() : null);
        return true;
    }
}
