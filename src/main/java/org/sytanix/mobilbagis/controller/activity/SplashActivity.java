/*
 * Startup screen that waits for two signals before leaving: a 2-second timer and a successful
 * tab-info response. Tab info is requested only after the force-update check: at once when no
 * update is needed or the check fails, or after the update dialog's Later event. After both
 * signals it opens main with the deep-link extras, onboarding, or main with a cleared task. The
 * choice depends on the token read at start and the onboarding flag.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.model.ApiAction;
import app.model.ForceUpdateLevel;
import app.base.BaseActivity2;
import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.dialog.ForceUpdateDialog;
import org.sytanix.mobilbagis.model.request.ForceUpdateRequest;
import org.sytanix.mobilbagis.model.request.donate.GetTabInfoRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.ForceUpdateResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

public class SplashActivity extends ResponseActivity {

  private static final String deepLinkTypeExtra = BaseActivity2.nextExtraKey();

  private static final String deepLinkValueExtra = BaseActivity2.nextExtraKey();

  /**
   * Counts arrivals of the timer and the tab info. Navigation fires only when it reaches exactly
   * 2, so a later third call does nothing, and a failed tab-info response never adds to it.
   */
  private int readyCount;

  private String deepLinkType;

  private String deepLinkValue;

  private boolean loggedIn;

  /**
   * Static entry point the delay handler uses to reach `tryNavigate` on this activity.
   */
  private static void notifyReady(SplashActivity activity) {
    activity.tryNavigate();
  }

  // Navigates once both the splash delay and the tab info response have arrived.
  private void tryNavigate() {
    readyCount++;
    if (readyCount == 2) {
      // Signed-in users go to main with the deep-link extras. Others see onboarding until it has
      // been shown, then main with a cleared task. Onboarding gets no deep-link values.
      if (loggedIn)
        MainActivity.startMainWithExtras(activity, deepLinkType, deepLinkValue);
      else if (!getSessionHelper().isOnboardingShown())
        OnboardingActivity.start(activity, true);
      else
        MainActivity.startMainClearTask(activity, deepLinkType, deepLinkValue);
      finish();
    }
  }

  /**
   * Bound to the main looper, so the timer callback and the API callbacks run on the UI thread and
   * `readyCount` is changed from one thread. Any message counts as the timer signal.
   */
  private Handler delayHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      notifyReady(SplashActivity.this);
    }
  };

  public static void launch(Context context, String deepLinkType, String deepLinkValue) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra(deepLinkTypeExtra, deepLinkType);
    intent.putExtra(deepLinkValueExtra, deepLinkValue);
    // NEW_TASK lets this start from a non-activity context. REORDER_TO_FRONT brings an existing
    // instance forward instead of stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    context.startActivity(intent);
  }

  @Override
  public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    if (action == ApiAction.DONATE_TAB_INFO) {
      if (success) {
        getApp().setTabInfos(((GetTabInfoResponse) response).getTabs());
        tryNavigate();
      }
    } else if (action == ApiAction.FORCE_UPDATE) {
      if (success) {
        ForceUpdateResponse r = (ForceUpdateResponse) response;
        ForceUpdateLevel level = r.getAppUpdateType(context);
        // Tab info is requested when no update is needed or the check fails; otherwise the update
        // dialog is shown and navigation waits for its Later (EVENT_LATER).
        if (level == ForceUpdateLevel.NO_UPDATE)
          sendRequest(new GetTabInfoRequest(), false);
        else
          ForceUpdateDialog.newInstance(getSupportFragmentManager(), level);
      } else {
        sendRequest(new GetTabInfoRequest(), false);
      }
    }
  }

  @Override
  public void onEvent(int requestCode, Object... param) {
    // Only the Later choice continues startup. Other dialog events leave the splash waiting.
    if (requestCode == ForceUpdateDialog.EVENT_LATER)
      sendRequest(new GetTabInfoRequest(), false);
  }

  @Override
  public void initPresenters() {
    deepLinkValue = getIntent().getStringExtra(deepLinkValueExtra);
    deepLinkType = getIntent().getStringExtra(deepLinkTypeExtra);
    // Signed in means any non-empty stored token. It is read once here and used later by
    // `tryNavigate`.
    loggedIn = !TextUtils.isEmpty(getSessionHelper().getToken());
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_splash;
  }

  @Override
  public void onPreCreate() {
    // Light mode and the app language are set before the base creation runs.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    setLanguage(getApp().getShortName());
    super.onPreCreate();
  }

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    sendRequest(new ForceUpdateRequest(), false);
    // The update check and the 2-second timer start together. The timer therefore counts from
    // layout, not from the end of the check.
    delayHandler.sendEmptyMessageDelayed(0, 2000);
  }
}
