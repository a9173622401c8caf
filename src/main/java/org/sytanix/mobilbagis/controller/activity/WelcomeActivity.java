package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.welcome.LoginFragment;
import org.sytanix.mobilbagis.controller.fragment.welcome.RegisterFragment;
import org.sytanix.mobilbagis.controller.fragment.welcome.WelcomeFragment;

public class WelcomeActivity extends ResponseActivity implements View.OnClickListener {

  /**
   * These codes also serve as event codes in onEvent, so they must differ from each other.
   */
  public static final int loginRequestCode = BaseActivity2.nextRequestCode();
  public static final int registerRequestCode = BaseActivity2.nextRequestCode();
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.flContainer) FrameLayout flContainer;
  @BindView(R.id.flToolbar) FrameLayout flToolbar;
  /**
   * finishActivity() shows this page once and then resets it to WELCOME.
   */
  private WelcomePage pendingPage = WelcomePage.WELCOME;
  private WelcomeFragment welcomeFragment;
  private LoginFragment loginFragment;
  private RegisterFragment registerFragment;
  private WelcomePage currentPage;

  /**
   * Returns the layout resource ID for the activity.
   *
   * @return The layout resource ID for the activity.
   */
  @Override
  public int getLayoutResId() {
    return R.layout.activity_welcome;
  }

  /**
   * Binds the views in the activity to their corresponding listeners.
   */
  @Override
  public void initListeners() {
    llBackButton.setOnClickListener(this);
  }

  /**
   * Shows the given welcome page.
   *
   * @param page The page to show.
   */
  private void showPage(WelcomePage page) {
    // Everything is hidden first so that only the chosen page is visible.
    resetFragments();
    switch (page) {
      case LOGIN:
        loginFragment.showForm();
        tvTitle.setText(R.string.login_title);
        showToolbar();
        break;
      case REGISTER:
        registerFragment.showForm();
        tvTitle.setText(R.string.register_title);
        showToolbar();
        break;
      case WELCOME:
      // Any value that is not LOGIN or REGISTER shows the welcome content with the toolbar hidden.
      default:
        welcomeFragment.showContent();
        hideToolbar();
    }
    // finishActivity() decides where back goes from this value.
    currentPage = page;
  }

  /**
   * Resets the state of all fragments.
   */
  private void resetFragments() {
    welcomeFragment.hideContent();
    loginFragment.hideForm();
    registerFragment.hideForm();
  }


  /**
   * Called on the activity when an event occurs.
   *
   * @param code The event code.
   * @param params The event parameters.
   */
  @Override
  public void onEvent(int code, Object... params) {
    // Codes other than the two request codes are ignored.
    if (code == loginRequestCode) {
      showPage(WelcomePage.LOGIN);
    } else if (code == registerRequestCode) {
      showPage(WelcomePage.REGISTER);
    }
  }


  /**
   * Called when a view is clicked.
   *
   * @param view The view that was clicked.
   */
  @Override
  public void onClick(View view) {
    if (llBackButton == view) {
      onBackPressed();
    }
  }

  /**
   * Initializes the fragments used in the activity.
   */
  @Override
  public void initFragments() {
    // The fragments come from the layout by id. They must be found before setupViews() calls
    // showPage(), which uses all three.
    welcomeFragment = (WelcomeFragment) findFragment(R.id.frWelcome);
    registerFragment = (RegisterFragment) findFragment(R.id.frRegister);
    loginFragment = (LoginFragment) findFragment(R.id.frLogin);
  }

  /**
   * Starts the welcome activity.
   *
   * @param context The context in which the welcome page will be started.
   */
  public static void start(Activity context) {
    Intent intent = new Intent(context, WelcomeActivity.class);
    context.startActivity(intent);
  }


  @Override
  public void finishActivity() {
    // From the login or register form, back returns to the welcome content and stays in this
    // activity.
    if (currentPage == WelcomePage.LOGIN || currentPage == WelcomePage.REGISTER) {
      showPage(WelcomePage.WELCOME);
      return;
    }
    if (pendingPage != WelcomePage.WELCOME) {
      showPage(pendingPage);
      pendingPage = WelcomePage.WELCOME;
    } else {
      // From the welcome content with nothing pending, back opens MainActivity through
      // startMainClearTask with null arguments.
      MainActivity.startMainClearTask(activity, null, null);
    }
  }

  @Override
  public void initViews() {
    showPage(WelcomePage.WELCOME);
  }

  /**
   * Hides the toolbar.
   */
  private void hideToolbar() {
    flToolbar.setVisibility(View.GONE);
  }

  /**
   * Shows the toolbar.
   */
  private void showToolbar() {
    flToolbar.setVisibility(View.VISIBLE);
  }


  /**
   * Enum for the different pages of the welcome screen.
   */
  private enum WelcomePage {
    WELCOME, LOGIN, REGISTER
  }
}
