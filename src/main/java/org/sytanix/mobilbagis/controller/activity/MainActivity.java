/*
 * Hosts the app's main screen: a bottom bar and seven fragments found in the layout, with one
 * content area visible at a time, plus the basket badge and launch deep links. initListeners looks
 * the fragments up and must run before showBottomTab. showBottomTab hides every fragment through
 * refreshFragments and then shows the one for the chosen tab. The badge follows a request/response
 * loop: refreshBasketSummary sends a summary request and onResponse passes the reply to
 * updateBasketCount. Basket additions arriving through onEvent, onActivityResult or onResponse all
 * end in another refresh. The donationTabPending flag, shared by showBottomTab, onEvent,
 * onActivityResult and finishActivity, decides whether the donation tab shows its category list or
 * its detail.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import util.DebugLog;
import util.DimenUtils;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.coroutine.SessionManager;
import app.model.ApiAction;
import app.model.MainTab;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.dialog.TooltipDialog;
import org.sytanix.mobilbagis.controller.fragment.AccountFragment;
import org.sytanix.mobilbagis.controller.fragment.AccountGuestFragment;
import org.sytanix.mobilbagis.controller.fragment.CartFragment;
import org.sytanix.mobilbagis.controller.fragment.DonateCategoryDetailFragment;
import org.sytanix.mobilbagis.controller.fragment.DonateCategoryFragment;
import org.sytanix.mobilbagis.controller.fragment.HomeFragment;
import org.sytanix.mobilbagis.controller.fragment.ShareYourTableFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.QurbanPopupSheetFragment;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.BasePushNotification;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.GetBasketSummaryRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketSummaryResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;
import org.sytanix.mobilbagis.view.layout.AddedToBasketPrompt;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

public class MainActivity extends ResponseActivity {

    /**
     * Request codes for activities started for a result and matched in onActivityResult;
     * REQUEST_BASKET_ADD is also the code used whenever this screen opens a donation detail.
     */
    public static final int REQUEST_DONATION_LOGIN = BaseActivity2.nextId();
    public static final int REQUEST_LOGIN = BaseActivity2.nextId();
    public static final int REQUEST_BASKET_ADD = BaseActivity2.nextId();
    /**
     * Event codes for notifyListeners: REQUEST_TAB_INDEX carries the tab index sent from
     * onNewIntent, and EVENT_BASKET_COUNT, when received in onEvent, sets the badge from an int in
     * its first parameter.
     */
    public static final int REQUEST_TAB_INDEX = BaseActivity2.nextRequestCode();
    public static final int EVENT_BASKET_COUNT = BaseActivity2.nextRequestCode();

    private HomeFragment homeFragment;
    private DonateCategoryFragment donateCategoryFragment;
    private ShareYourTableFragment shareYourTableFragment;
    /**
     * Set by onStopped and cleared by the next onResumed, so the basket and home refresh run once
     * per return to this screen.
     */
    private boolean wasPaused;

    @BindView(R.id.bottomBarLayout)
    BottomBarLayout bottomBarLayout;
    @BindView(R.id.addedToBasketPrompt)
    AddedToBasketPrompt addedToBasketPrompt;

    private DonateCategoryDetailFragment donateCategoryDetailFragment;

    private AccountGuestFragment accountGuestFragment;
    private CartFragment cartFragment;
    private AccountFragment accountFragment;
    /**
     * True while the donation tab should open on the detail fragment rather than the category
     * list; set by onEvent and by the donation-login result, and cleared in showBottomTab when the
     * detail is no longer visible.
     */
    private boolean donationTabPending;

    /**
     * Read from the launching intent in initPresenters; extraTag, when not empty, opens a donation
     * detail in onLayoutReady.
     */
    private String extraType;
    private String extraTag;

    /**
     * Extra keys drawn from a BaseActivity2 counter; TYPE and TAG are written by
     * startMainWithExtras and startMainClearTask, the others by startMainOnAccount,
     * startMainWithFlags and startMainWithIndex, and onNewIntent reads them back.
     */
    private static final String EXTRA_RELOAD_HOME = BaseActivity2.nextExtraKey();
    private static final String EXTRA_OPEN_ACCOUNT = BaseActivity2.nextExtraKey();
    private static final String EXTRA_CLEAR_CART = BaseActivity2.nextExtraKey();
    private static final String EXTRA_INDEX = BaseActivity2.nextExtraKey();
    private static final String EXTRA_TAG = BaseActivity2.nextExtraKey();
    private static final String EXTRA_TYPE = BaseActivity2.nextExtraKey();

    private void initNotificationTags() {
        if (SessionManager.getInstance().getTags() == null) {
            //henüz etiket yoksa varsayılan bildirim etiketlerini ekliyoruz
            SessionManager.getInstance().addTag("tag_general_notification_allow", "true");
            SessionManager.getInstance().addTag("tag_special_notification_allow", "true");
        }

        // Added on every call, whether or not the default tags were just created.
        SessionManager.getInstance().addTag("tag_v2", "true");
    }

    /**
     * Shows the tooltip dialog only while the session helper reports it unshown, and sets that
     * flag right after, so later calls do nothing.
     */
    private void showTooltipOnce() {
        if (!getSessionHelper().isTooltipShown()) {
            TooltipDialog.newInstance(getSupportFragmentManager());
            getSessionHelper().setTooltipShown(true);
        }
    }

    private void updateBasketCount(final BaseResponse baseResponse) {
        // The cast holds because onResponse calls this only for a successful BASKET_SUMMARY reply.
        GetBasketSummaryResponse response = (GetBasketSummaryResponse) baseResponse;

        bottomBarLayout.setBasketCount(response.getBasketLineCount());
    }

    /**
     * Hides the content of every fragment, and each branch of showBottomTab calls this first so
     * only the chosen tab's fragment ends up visible. The home fragment uses hideRoot where the
     * others use hideContent.
     */
    private void refreshFragments() {
        homeFragment.hideRoot();
        donateCategoryFragment.hideContent();
        donateCategoryDetailFragment.hideContent();
        cartFragment.hideContent();
        accountFragment.hideContent();
        accountGuestFragment.hideContent();
        shareYourTableFragment.hideContent();
    }

    private void showBottomTab(final MainTab tab) {
        // A user counts as a guest when the session token is null or empty; this picks which
        // account fragment the ACCOUNT tab shows.
        boolean isGuest = TextUtils.isEmpty(getSessionHelper().getToken());

        // The status bar is reset to white on every switch, and only the logged-in account branch
        // changes it again, to gray.
        DimenUtils.setStatusBarColor(activity, R.color.white);

        if (tab == MainTab.HOME) {
            // Selecting HOME while its root is already visible also scrolls it to the top; from
            // any other tab it is just shown.
            if (homeFragment.isRootVisible()) {
                refreshFragments();
                homeFragment.showRoot();
                homeFragment.scrollToTop();
            } else {
                refreshFragments();
                homeFragment.showRoot();
            }

        } else if (tab == MainTab.DONATIONS) {
            // Checked before refreshFragments, which hides the detail. Example: onEvent sets the
            // flag and shows the detail, so here the detail is visible, the flag survives and the
            // detail is shown again. If the user went to another tab first, the detail was hidden,
            // the flag clears and the category list opens.
            if (!donateCategoryDetailFragment.isContentVisible()) {
                donationTabPending = false;
            }
            refreshFragments();
            if (donationTabPending) {
                donateCategoryDetailFragment.showContent();
            } else {
                donateCategoryFragment.showContent();
            }
        } else if (tab == MainTab.ACCOUNT) {
            refreshFragments();
            if (!isGuest) {
                DimenUtils.setStatusBarColor(activity, R.color.bg_gray);
                accountFragment.showContent();
            } else {
                accountGuestFragment.showContent();
            }
        } else if (tab == MainTab.CART) {
            refreshFragments();
            // The cart tab reloads the basket each time it is shown.
            cartFragment.showAndLoadBasket();
        } else if (tab == MainTab.SHARE_YOUR_TABLE) {
            refreshFragments();
            shareYourTableFragment.showContent();
        }

    }

    /**
     * Builds the summary request from the session's account id, token and basket key; the reply
     * comes back through onResponse as BASKET_SUMMARY and updates the badge.
     */
    private void refreshBasketSummary() {
        GetBasketSummaryRequest request = new GetBasketSummaryRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        request.setBasketkey(getSessionHelper().getBasketKey());

        sendRequest(request, false);
    }

    /**
     * Starts the screen with no flags or extras.
     */
    public static void startMain(final Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public static void startMainWithExtras(final Activity activity, String t, String tag) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and hands it
        // this intent through onNewIntent, where a non-empty tag opens the donation detail; a new
        // instance reads these extras in initPresenters instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TYPE, t);
        intent.putExtra(EXTRA_TAG, tag);
        DebugLog.log("hop","MainActivity static start :" + t + ", " + tag);

        activity.startActivity(intent);

    }

    /**
     * The EXTRA_OPEN_ACCOUNT extra makes onNewIntent switch to the account tab.
     */
    public static void startMainOnAccount(final Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_OPEN_ACCOUNT, true);
        activity.startActivity(intent);
    }
    public static void startMainClearTask(Activity activity, String t, String tag){
        Intent i = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK discards the current task and starts a fresh MainActivity, so
        // the extras are read in initPresenters and the tag is handled in onLayoutReady; the
        // transition is then replaced with a fade.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra(EXTRA_TYPE, t);
        i.putExtra(EXTRA_TAG, tag);
        activity.startActivity(i);

        DebugLog.log("hop", "MainActivity static start CLEAR TASK :" + t + ", " + tag);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startMainWithFlags(final Activity activity, boolean reloadHome, boolean clearCart) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Read in onNewIntent, where reloadHome switches to the home tab and clearCart reloads the
        // cart and the badge.
        intent.putExtra(EXTRA_RELOAD_HOME, reloadHome);
        intent.putExtra(EXTRA_CLEAR_CART, clearCart);
        activity.startActivity(intent);
    }

    public static void startMainWithIndex(final Activity activity, boolean reloadHome, boolean clearCart, int index) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_RELOAD_HOME, reloadHome);
        intent.putExtra(EXTRA_CLEAR_CART, clearCart);
        // onNewIntent forwards any index other than -1 to listeners as REQUEST_TAB_INDEX.
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Every bar selection is routed to showBottomTab.
        bottomBarLayout.setOnBarSelectedListener(this::showBottomTab);
    }

    @Override
    public void onResponse(final ApiAction apiAction, final BaseResponse baseResponse, final boolean success) {
        // Failed replies are ignored; successful additions and deletions re-fetch the summary so
        // the badge follows the server's line count.
        if (ApiAction.BASKET_SUMMARY == apiAction && success) {
            updateBasketCount(baseResponse);
        } else if (ApiAction.BASKET_ADD == apiAction && success) {
            addedToBasketPrompt.showAndFadeOut();
            refreshBasketSummary();
        } else if (apiAction == ApiAction.BASKET_DELETE_ITEM && success) {
            refreshBasketSummary();
        }
    }

    @Override
    public void initPresenters() {
        extraType = getIntent().getStringExtra(EXTRA_TYPE);
        extraTag = getIntent().getStringExtra(EXTRA_TAG);
        DebugLog.log("hop", "burdayim - tur :  " + extraType + ", tag :  " + extraTag);
    }

    @Override
    public void initListeners() {

        // The casts expect the layout to hold these fragment types under these ids;
        // refreshFragments uses all seven fields, so each must be found.
        homeFragment = (HomeFragment) findFragment(R.id.frHome);
        donateCategoryFragment = (DonateCategoryFragment) findFragment(R.id.frDonationCategory);
        donateCategoryDetailFragment = (DonateCategoryDetailFragment) findFragment(R.id.frDonationCategoryDetail);
        cartFragment = (CartFragment) findFragment(R.id.frCart);
        accountFragment = (AccountFragment) findFragment(R.id.frAccount);
        accountGuestFragment = (AccountGuestFragment) findFragment(R.id.frGuestAccount);
        shareYourTableFragment = (ShareYourTableFragment) findFragment(R.id.frShareYourTable);

    }

    @Override
    public void onEvent(final int requestCode, final Object... param) {
        // Basket additions from either popup sheet, and from MyNameIsAhmetActivity once all its
        // items are added, arrive here to show the prompt and refresh the badge.
        if (requestCode == QurbanPopupSheetFragment.resultCode) {
            addedToBasketPrompt.showAndFadeOut();
            refreshBasketSummary();
        } else if (requestCode == DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE) {
            addedToBasketPrompt.showAndFadeOut();
            refreshBasketSummary();
        } else if (requestCode == CartFragment.REQUEST_START_DONATION) {
            bottomBarLayout.selectBar(MainTab.DONATIONS);
            showBottomTab(MainTab.DONATIONS);
        } else if (requestCode == DonateCategoryFragment.REFRESH_MESSAGE_WHAT) {
            // The event must carry a TabInfo as its first parameter. The flag is set and the
            // detail shown before showBottomTab so that its visibility check keeps the flag; the
            // detail then selects the tab with that id.
            GetTabInfoResponse.TabInfo tabInfo = (GetTabInfoResponse.TabInfo) param[0];
            donationTabPending = true;
            donateCategoryDetailFragment.showContent();
            showBottomTab(MainTab.DONATIONS);
            donateCategoryDetailFragment.selectTabById(tabInfo.getID());
        } else if (requestCode == EVENT_BASKET_COUNT) {
            // Ignored when no parameter is passed; the first parameter must be an Integer for the
            // cast.
            if (param != null && param.length > 0) {
                int count = (int) param[0];
                bottomBarLayout.setBasketCount(count);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful donation login the detail opens the same way as in onEvent, on the
        // tab that TabInfoHelper.getQurbanTab returns; results other than RESULT_OK take no
        // action.
        if (requestCode == REQUEST_DONATION_LOGIN && resultCode == Activity.RESULT_OK) {
            bottomBarLayout.selectBar(MainTab.DONATIONS);
            donationTabPending = true;
            donateCategoryDetailFragment.showContent();
            showBottomTab(MainTab.DONATIONS);
            donateCategoryDetailFragment.selectTabById(TabInfoHelper.getQurbanTab().getID());
        } else if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            // A plain login only switches to the donation tab and leaves donationTabPending as it
            // was.
            bottomBarLayout.selectBar(MainTab.DONATIONS);
            showBottomTab(MainTab.DONATIONS);
        } else if (requestCode == REQUEST_BASKET_ADD && resultCode == Activity.RESULT_OK) {
            // Every donation detail opened from this screen uses REQUEST_BASKET_ADD, so a
            // successful return shows the prompt and refreshes the badge.
            addedToBasketPrompt.showAndFadeOut();
            refreshBasketSummary();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Extras come from the new intent, while extraType and extraTag keep the values read at
        // launch. The steps below are independent and run in this order when several extras are
        // set.
        boolean reloadHome = intent.getBooleanExtra(EXTRA_RELOAD_HOME, false);
        boolean clearCart = intent.getBooleanExtra(EXTRA_CLEAR_CART, false);
        boolean openTabAccount = intent.getBooleanExtra(EXTRA_OPEN_ACCOUNT, false);
        // -1 marks an absent index, since getIntExtra returns the default when the extra is
        // missing.
        int index = intent.getIntExtra(EXTRA_INDEX, -1);
        String tag = intent.getStringExtra(EXTRA_TAG);
        DebugLog.log("hop", "OnNewIntent'daman");
        if (reloadHome) {
            bottomBarLayout.selectBar(MainTab.HOME);
            showBottomTab(MainTab.HOME);
        }

        if (clearCart) {
            cartFragment.loadBasket();
            refreshBasketSummary();
        }

        if (index != -1) {
            notifyListeners(REQUEST_TAB_INDEX, index);
        }

        if (!TextUtils.isEmpty(tag)) {
            Donation donation = new Donation(tag);
            // Started for a result with REQUEST_BASKET_ADD, so a successful add comes back through
            // onActivityResult.
            DonationHtmlDetailActivity.startDonationDetailForResult((ResponseActivity) activity, donation, true, REQUEST_BASKET_ADD);
        }
        if (openTabAccount) {
            showBottomTab(MainTab.HOME);
            bottomBarLayout.selectBar(MainTab.ACCOUNT);
            showBottomTab(MainTab.ACCOUNT);
        }

    }

    @Override
    public void finishActivity() {
        //geri tuşunda bağış detayından önce bağış listesine, sonra ana sekmeye dönülüyor
        MainTab currentlySelectedBar = bottomBarLayout.getCurrentlySelectedBar();
        // Example: on the donation tab with the detail showing, back hides the detail, and
        // showBottomTab then finds it not visible, clears donationTabPending and shows the
        // category list. A second back goes to home, and a back on home, or with no bar selected,
        // finishes.
        if (currentlySelectedBar == MainTab.DONATIONS && donationTabPending) {
            donateCategoryDetailFragment.hideContent();
            bottomBarLayout.selectBar(MainTab.DONATIONS);
            showBottomTab(MainTab.DONATIONS);
        } else if (currentlySelectedBar != MainTab.HOME && currentlySelectedBar != null) {
            bottomBarLayout.selectBar(MainTab.HOME);
            showBottomTab(MainTab.HOME);
        } else {
            super.finishActivity();
        }

    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        // The badge is fetched, the tooltip and notification tags are set up, and then a launch
        // tag opens its donation detail.
        refreshBasketSummary();
        showTooltipOnce();
        initNotificationTags();

        if (!TextUtils.isEmpty(extraTag)) {
            Donation donation = new Donation(extraTag);
            DonationHtmlDetailActivity.startDonationDetailForResult((ResponseActivity) activity, donation, true, REQUEST_BASKET_ADD);
        }

    }

    /** A push with a link opens it as the deep link of onLayoutReady does. */
    @Override
    public boolean handlePushNotification(BasePushNotification notification) {
        // Returns false and opens nothing when the value is null or empty; otherwise it opens the
        // detail for result with REQUEST_BASKET_ADD and returns true.
        if (TextUtils.isEmpty(notification.getValue())) {
            return false;
        }
        DonationHtmlDetailActivity.startDonationDetailForResult((ResponseActivity) activity, new Donation(notification.getValue()), true, REQUEST_BASKET_ADD);
        return true;
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // The home tab and the badge are refreshed only on a return after onStopped, not on the
        // first resume: another screen may have added to the basket.
        if (wasPaused) {
            wasPaused = false;
            refreshBasketSummary();
            // The home list is reloaded only when it is empty, so a populated list is kept.
            if (homeFragment.isListEmpty()) {
                homeFragment.reloadData();
            }
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Marks the stop so the next onResumed refreshes.
        wasPaused = true;
    }

    @Override
    public void initBindings() {
        // Home is the initial tab; this relies on initListeners having found the fragments.
        showBottomTab(MainTab.HOME);
        DimenUtils.setNavigationBarColor(activity,R.color.bottom_bar_bg);
    }
}
