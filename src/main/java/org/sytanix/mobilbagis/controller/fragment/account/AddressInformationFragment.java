/*
 * Lets the user edit the profile's address through four cascading spinners (country, city, town,
 * district) plus a free-text field, and saves the result. Loading is a chain driven by responses:
 * the profile is fetched first, its arrival requests the countries, and each lower list is
 * requested when a selection event fires on the spinner above it. Each list handler pre-selects
 * the profile's stored id only while every higher level still matches the profile; otherwise it
 * selects row 0. The hasTowns and hasDistricts flags record which lower levels exist, and saving
 * sends 0 for absent levels, then finishes the host activity with RESULT_OK.
 */
package org.sytanix.mobilbagis.controller.fragment.account;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import app.adapter.SpinnerAdapter;

import entity.IdEntity;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.City;
import org.sytanix.mobilbagis.model.entity.Country;
import org.sytanix.mobilbagis.model.entity.District;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.model.entity.Town;
import org.sytanix.mobilbagis.model.request.GetCitiesRequest;
import org.sytanix.mobilbagis.model.request.GetCountriesRequest;
import org.sytanix.mobilbagis.model.request.GetDistrictsRequest;
import org.sytanix.mobilbagis.model.request.GetTownsRequest;
import org.sytanix.mobilbagis.model.request.GetUserProfileRequest;
import org.sytanix.mobilbagis.model.request.UpdateProfileRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetCitiesResponse;
import org.sytanix.mobilbagis.model.response.GetCountriesResponse;
import org.sytanix.mobilbagis.model.response.GetDistrictsResponse;
import org.sytanix.mobilbagis.model.response.GetTownsResponse;
import org.sytanix.mobilbagis.model.response.GetUserProfileResponse;
import org.sytanix.mobilbagis.model.response.UpdateProfileResponse;

import app.model.ApiAction;

import app.base.ListRequestActivity;

public class AddressInformationFragment extends ListRequestActivity implements View.OnClickListener {

	@BindView(R.id.llCountry)
	LinearLayout llCountry;
	@BindView(R.id.spCountry)
	Spinner spCountry;
	@BindView(R.id.llCity)
	LinearLayout llCity;
	@BindView(R.id.spCity)
	Spinner spCity;
	@BindView(R.id.llTown)
	LinearLayout llTown;
	@BindView(R.id.spTown)
	Spinner spTown;
	@BindView(R.id.llDistrict)
	LinearLayout llDistrict;
	@BindView(R.id.spDistrict)
	Spinner spDistrict;
	@BindView(R.id.llAddress)
	LinearLayout llAddress;
	@BindView(R.id.etAddress)
	EditText etAddress;
	@BindView(R.id.tvAddressError)
	TextView tvAddressError;
	@BindView(R.id.btnSave)
	Button btnSave;
	private SpinnerAdapter countryAdapter;
	private SpinnerAdapter cityAdapter;
	private SpinnerAdapter townAdapter;
	private SpinnerAdapter districtAdapter;
	/**
	 * Set by onProfileLoaded before any location list is requested, so every list handler can read
	 * its stored ids.
	 */
	private Profile profile;
	/**
	 * Track whether the lower levels have rows; saveProfile sends 0 for a level whose flag is
	 * false.
	 */
	private boolean hasTowns;
	private boolean hasDistricts;
	private List countries;
	private List cities;
	private List towns;
	private List districts;

	private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// A country change goes straight to loadCities, which itself empties the city, town
			// and district lists.
			if(spCountry == parent){
				loadCities();
			}else if(spCity == parent){
				// Resets the town and district selections to -1 before requesting towns, so the
				// lower spinners do not keep a position from the previous city.
				spTown.setSelection(-1);
				spDistrict.setSelection(-1);
				loadTowns();
			}else if(spTown == parent){
				spDistrict.setSelection(-1);
				loadDistricts();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	@Override
	public void onLayoutReady() {
		super.onLayoutReady();
		loadProfile();
	}

	@Override
	public void bindViews() {
		countries = new ArrayList();
		cities = new ArrayList();
		towns = new ArrayList();
		districts = new ArrayList();

		countryAdapter = new SpinnerAdapter(context, countries);
		cityAdapter = new SpinnerAdapter(context, cities);
		townAdapter = new SpinnerAdapter(context, towns);
		districtAdapter = new SpinnerAdapter(context, districts);
	}

	@Override
	public void setupContent() {
		spCountry.setAdapter(countryAdapter);
		spCountry.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

		spCity.setAdapter(cityAdapter);
		spCity.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

		spTown.setAdapter(townAdapter);
		spTown.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);

		spDistrict.setAdapter(districtAdapter);
		spDistrict.setPopupBackgroundResource(R.drawable.shape_spinner_popup_bg);
	}

	@Override
	public void setupListeners() {
		btnSave.setOnClickListener(this);
		spCountry.setOnItemSelectedListener(itemSelectedListener);
		spCity.setOnItemSelectedListener(itemSelectedListener);
		spTown.setOnItemSelectedListener(itemSelectedListener);
		spDistrict.setOnItemSelectedListener(itemSelectedListener);

		llCountry.setOnClickListener(this);
		llCity.setOnClickListener(this);
		llTown.setOnClickListener(this);
		llDistrict.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_address_information;
	}

	@Override
	public void onResponse(ApiAction apiAction, BaseResponse baseResponse, boolean success) {
		// Each handler runs only on success; a failed step stops the chain, so the lists below it
		// are never requested.
		if(ApiAction.USER_PROFILE == apiAction && success){
			onProfileLoaded(baseResponse);
		}else if(ApiAction.USER_PROFILE_UPDATE == apiAction && success){
			onProfileUpdated(baseResponse);
		}else if(ApiAction.COUNTRIES == apiAction && success){
			onCountriesLoaded(baseResponse);
		}else if(ApiAction.CITIES == apiAction && success){
			onCitiesLoaded(baseResponse);
		}else if(ApiAction.TOWNS == apiAction && success){
			onTownsLoaded(baseResponse);
		}else if(ApiAction.DISTRICT == apiAction && success){
			onDistrictsLoaded(baseResponse);
		}
	}

	private void onDistrictsLoaded(BaseResponse response){
		GetDistrictsResponse getDistrictsResponse = (GetDistrictsResponse)response;
		districts.clear();
		districts.addAll(getDistrictsResponse.getList());
		districtAdapter.notifyDataSetChanged();

		//Show/hide disctrict control //
		boolean isEmpty = districts.isEmpty();
		if(isEmpty){
			llDistrict.setVisibility(View.GONE);
			hasDistricts = false;
		}else{
			llDistrict.setVisibility(View.VISIBLE);
			hasDistricts = true;
		}

		//Select1 //
		boolean selected = !isCountryMatched() || !isCityMatched() || !isTownMatched() ? false : true;
		selectSpinnerItem(spDistrict, districts, profile.getDistrictID(), selected);
	}

	private void onTownsLoaded(BaseResponse response){
		GetTownsResponse getTownsResponse = (GetTownsResponse)response;
		towns.clear();
		towns.addAll(getTownsResponse.getList());
		townAdapter.notifyDataSetChanged();

		//Show / hide town //
		boolean isEmpty = towns.isEmpty();
		// Without towns neither a town nor a district can be chosen, so both rows hide and both
		// flags clear.
		if(isEmpty){
			llTown.setVisibility(View.GONE);
			llDistrict.setVisibility(View.GONE);
			hasTowns = false;
			hasDistricts = false;
		}else{
			llTown.setVisibility(View.VISIBLE);
			llDistrict.setVisibility(View.VISIBLE);
			hasTowns = true;
			hasDistricts = true;
		}

		//Selct1 //
		boolean selected = !isCountryMatched() || !isCityMatched() ? false : true;
		selectSpinnerItem(spTown, towns, profile.getTownID(), selected);
	}

	private void onCitiesLoaded(BaseResponse response){
		GetCitiesResponse getCitiesResponse = (GetCitiesResponse)response;
		cities.clear();
		cities.addAll(getCitiesResponse.getList());
		cityAdapter.notifyDataSetChanged();

		//Show/hide city // town // disctrict controls //
		boolean isEmpty = cities.isEmpty();
		// Empty cities hide all three lower rows. A non-empty list shows and flags town and
		// district before their own lists arrive; onTownsLoaded and onDistrictsLoaded then correct
		// the flags from their own data.
		if(isEmpty){
			llCity.setVisibility(View.GONE);
			llTown.setVisibility(View.GONE);
			llDistrict.setVisibility(View.GONE);
			hasTowns = false;
			hasDistricts = false;
		}else{
			llCity.setVisibility(View.VISIBLE);
			llTown.setVisibility(View.VISIBLE);
			llDistrict.setVisibility(View.VISIBLE);
			hasTowns = true;
			hasDistricts = true;
		}

		//Select //
		boolean selected = isCountryMatched();
		selectSpinnerItem(spCity, cities, profile.getCityID(), selected);
	}

	/**
	 * Countries are the top level, so the profile's country is always looked up; if it is absent,
	 * row 0 is used.
	 */
	private void onCountriesLoaded(BaseResponse response){
		GetCountriesResponse getCountriesResponse = (GetCountriesResponse)response;
		
		countries.clear();
		countries.addAll(getCountriesResponse.getList());
		countryAdapter.notifyDataSetChanged();

		//Select //
		selectSpinnerItem(spCountry, countries, profile.getCountryID(), true);
	}

	private void onProfileLoaded(BaseResponse response){
		GetUserProfileResponse getUserProfileResponse = (GetUserProfileResponse)response;
		// Stored before loadCountries runs, because every list handler compares against this
		// profile.
		profile = getUserProfileResponse.getProfile();
		etAddress.setText(profile.getAddress());

		//Send request for countries //
		loadCountries();
	}

	private void onProfileUpdated(BaseResponse response){
		UpdateProfileResponse updateProfileResponse = (UpdateProfileResponse)response;
		// Reports success to whoever started the host activity and closes it; the response body is
		// not read.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	/**
	 * Compares the id of the row at the spinner's current position with the profile's id; the city
	 * and town checks below work the same way.
	 */
	private boolean isCountryMatched(){
		int selectedItemPosition = spCountry.getSelectedItemPosition();
		return ((Country)countries.get(selectedItemPosition)).getId() == profile.getCountryID();
	}

	private boolean isCityMatched(){
		int selectedItemPosition = spCity.getSelectedItemPosition();
		return ((City)cities.get(selectedItemPosition)).getId() == profile.getCityID();
	}

	private boolean isTownMatched(){
		int selectedItemPosition = spTown.getSelectedItemPosition();
		return ((Town)towns.get(selectedItemPosition)).getId() == profile.getTownID();
	}

	//Select extact location of matching item // select first pos if doesn't match //
	private void selectSpinnerItem(Spinner spinner, List items, int matchItemId, boolean selected){
		// Scans for the first row whose id equals matchItemId: with ids 5, 9, 12 and matchItemId 9
		// the spinner gets position 1, and with 7 it gets the default 0. When selected is false
		// the scan is skipped and position 0 is used.
		if(selected){
			int index = 0;

			//Match item id //
			int i = 0;
			for(Object object : items){
				IdEntity idEntity = (IdEntity)object;
				if(idEntity.getId() == matchItemId){
					index = i;
					break;
				}
				i++;
			}
			spinner.setSelection(index);
		}else{
			spinner.setSelection(0);
		}
	}

	/**
	 * Empties all three lower lists before asking for the new country's cities, so the previous
	 * country's towns and districts vanish while the request is pending.
	 */
	private void loadCities(){
		cities.clear();
		cityAdapter.notifyDataSetChanged();
		towns.clear();
		townAdapter.notifyDataSetChanged();
		districts.clear();
		districtAdapter.notifyDataSetChanged();

		// The country id comes from the row at the spinner's current position.
		GetCitiesRequest request = new GetCitiesRequest(((Country)countries.get(spCountry.getSelectedItemPosition())).getId());
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request, false);
	}

	private void loadCountries(){
		GetCountriesRequest request = new GetCountriesRequest();
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request);
	}

	private void loadDistricts(){
		districts.clear();
		districtAdapter.notifyDataSetChanged();
		int townId = ((Town)towns.get(spTown.getSelectedItemPosition())).getId();
		GetDistrictsRequest request = new GetDistrictsRequest(townId);
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request, false);
	}

	/**
	 * Clears towns and districts but keeps cities, since only the city level changed.
	 */
	private void loadTowns(){
		towns.clear();
		townAdapter.notifyDataSetChanged();
		districts.clear();
		districtAdapter.notifyDataSetChanged();

		int selectedItemPosition = spCity.getSelectedItemPosition();
		int cityId = ((City)cities.get(selectedItemPosition)).getId();
		GetTownsRequest request = new GetTownsRequest(cityId);
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request, false);
	}

	private void loadProfile(){
		GetUserProfileRequest request = new GetUserProfileRequest();
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());
		sendRequest(request);
	}

	/**
	 * Returns the selected row's id, or 0 when the position is out of range; for an empty list the
	 * spinner reports -1, so the result is 0.
	 */
	private int selectedId(Spinner spinner, List items){
		int position = spinner.getSelectedItemPosition();
		return position >= 0 && position < items.size() ? ((IdEntity)items.get(position)).getId() : 0;
	}

	private void saveProfile(){
		UpdateProfileRequest request = new UpdateProfileRequest();
		request.setAccountId(getSessionHelper().getAccountId());
		request.setToken(getSessionHelper().getToken());

		// Each id comes from the selected row, or is 0 when no row is selected; town and district
		// are also 0 when their level is absent.
		int countryId = selectedId(spCountry, countries);
		int cityId = selectedId(spCity, cities);
		int townId = hasTowns ? selectedId(spTown, towns) : 0;
		int districtId = hasDistricts ? selectedId(spDistrict, districts) : 0;

		request.setCountryID(countryId);
		request.setCityID(cityId);
		request.setTownID(townId);
		request.setDistrictID(districtId);
		// The address text is sent as typed.
		request.setAddress(etAddress.getText().toString());

		// A successful USER_PROFILE_UPDATE reply is routed by onResponse to onProfileUpdated.
		sendRequest(request);
	}

	@Override
	public void onClick(View v) {
		if(btnSave == v){
			saveProfile();
		}else if(llCountry == v){
			// A tap anywhere on a row opens that row's spinner dropdown, just as tapping the
			// spinner itself would.
			spCountry.performClick();
		}else if(llCity == v){
			spCity.performClick();
		}else if(llTown == v){
			spTown.performClick();
		}else if(llDistrict == v){
			spDistrict.performClick();
		}
	}
}
