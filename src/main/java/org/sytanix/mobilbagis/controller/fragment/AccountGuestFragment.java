/*
 * Shows the account screen for guests: a tips pager that advances on its own every five seconds, a
 * dot indicator, a sign-in button and entries for settings, bank accounts and a phone call.
 * bindViews creates the adapter and the auto-scroll task, and setupContent relies on both when it
 * attaches the adapter and schedules the first tick. Each tick and each page selection removes the
 * pending task before posting a new one, keeping at most one scheduled. onViewDestroyed cancels
 * the task and drops the handler and task references.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;

import app.screen.PermissionRequester;

import butterknife.BindView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import util.IntentHelper;

import app.adapter.TooltipAdapter;

import util.ValidationMessages;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.BankAccountActivity;
import org.sytanix.mobilbagis.controller.activity.SettingsActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

import app.base.ListRequestActivity;
import app.base.ResponseActivity;

public class AccountGuestFragment extends ListRequestActivity implements View.OnClickListener {

    @BindView(R.id.svRoot)
    ScrollView svRoot;

    @BindView(R.id.sivBankAccounts)
    SettingsItemView sivBankAccounts;

    @BindView(R.id.sivContact)
    SettingsItemView sivContact;

    @BindView(R.id.sivSettings)
    SettingsItemView sivSettings;

    @BindView(R.id.vpTips)
    ViewPager2 vpTips;

    @BindView(R.id.dotsIndicator)
    DotsIndicator dotsIndicator;

    @BindView(R.id.btnSignInUp)
    Button btnSignInUp;

    /**
     * Bound to the main looper, so the scroll task runs on the UI thread; onViewDestroyed nulls it
     * and bindViews recreates it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable autoScrollTask;

    private TooltipAdapter tipsAdapter;

    /**
     * Mirrors the pager's position, updated both by the scroll task and by page selections,
     * including user swipes.
     */
    private int currentPage;

    private PermissionRequester.PermissionCallback callPermissionListener = new PermissionRequester.PermissionCallback() {
        @Override
        public void onGranted() {
            IntentHelper.callPhone(context, "+900000000000");
        }

        @Override
        public void onDenied() {
            ValidationMessages.show(activity, R.string.permission_required_to_make_a_call);
        }
    };

    private void requestCallPermission() {
        new PermissionRequester((ResponseActivity) activity, callPermissionListener, R.string.toast_message, Manifest.permission.CALL_PHONE).checkAndRequest();
    }

    /**
     * Any selection restarts the five-second wait, so a manual swipe delays the next automatic
     * advance.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 5000);
        }
    };

    @Override
    public void setupContent() {
        super.setupContent();

        vpTips.setAdapter(tipsAdapter);
        // Keeps up to ten pages on each side of the current one alive.
        vpTips.setOffscreenPageLimit(10);
        dotsIndicator.attachTo(vpTips);

        tipsAdapter.notifyDataSetChanged();

        // Removing first keeps a repeated setupContent from leaving two tasks scheduled.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 5000);
    }

    @Override
    public void setupListeners() {
        btnSignInUp.setOnClickListener(this);
        sivBankAccounts.setOnClickListener(this);
        sivContact.setOnClickListener(this);
        sivSettings.setOnClickListener(this);

        // Unregistering before registering keeps the callback attached only once if setupListeners
        // runs again.
        vpTips.unregisterOnPageChangeCallback(pageChangeCallback);
        vpTips.registerOnPageChangeCallback(pageChangeCallback);
    }

    public void hideContent() {
        svRoot.setVisibility(View.GONE);
    }

    public void showContent() {
        svRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSignInUp) {
            WelcomeActivity.start(activity);
            // The guest screen's activity is finished after the welcome screen starts, so back
            // does not return to it.
            activity.finish();

        } else if (view == sivSettings) {
            SettingsActivity.start(activity);

        } else if (view == sivBankAccounts) {
            BankAccountActivity.start(activity);

        } else if (view == sivContact) {
            requestCallPermission();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        tipsAdapter = new TooltipAdapter(context);

        // onViewDestroyed sets the handler to null, so a rebound view needs a new one.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Moves the tips pager to the next page, wrapping to the first, every five seconds
        autoScrollTask = () -> {
            if (vpTips != null && vpTips.getAdapter() != null) {
                // With three tips, the index goes 0, 1, 2 and then back to 0.
                if (currentPage < vpTips.getAdapter().getItemCount() - 1) {
                    currentPage++;
                } else {
                    currentPage = 0;
                }
                // Selecting the page also fires onPageSelected, which reschedules; the removal
                // below keeps only one task pending.
                vpTips.setCurrentItem(currentPage, true);

                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 5000);

            } else {
                // With no pager or adapter, the task stops rescheduling itself.
                if (handler != null) {
                    handler.removeCallbacks(autoScrollTask);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_guest;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        // Pending ticks are cancelled before the handler reference is dropped, so none runs
        // against destroyed views.
        handler.removeCallbacks(autoScrollTask);

        handler = null;
        autoScrollTask = null;
    }
}
