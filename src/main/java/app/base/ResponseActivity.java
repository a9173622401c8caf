package app.base;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

import app.model.ApiAction;
import app.request.ApiCallback;
import app.request.ApiRequest;
import app.request.VolleyManager;
import app.screen.BaseScreen;
import butterknife.ButterKnife;
import event.EventListener;
import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.view.layout.BaseCustomLayout;

/**
 * Base of the app's screens. It builds the screen through its hooks (extras, presenters,
 * fragments, views, listeners, bindings, data, then onLayoutReady once laid out), sends requests
 * and hands each reply to its sender as (action, response, success), and passes the activity's
 * lifecycle and results on to the custom layouts and screens attached to it.
 */
public abstract class ResponseActivity extends BaseActivity2 implements ApiCallback {

    private final List<ApiCallback> apiCallbacks = new ArrayList<>();
    private final List<BaseCustomLayout> viewListeners = new ArrayList<>();
    private final List<BaseScreen> screens = new ArrayList<>();
    private final List<BaseScreen> activityListeners = new ArrayList<>();

    public abstract int getLayoutResId();

    @Override
    public void onCreated() {
        super.onCreated();
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        readExtras();
        initPresenters();
        initFragments();
        initViews();
        initListeners();
        initBindings();
        initData();
        loadData();
        // Posting to the content view's queue runs onLayoutReady after the first layout pass has
        // been scheduled, so view sizes are known there and not yet in the init hooks above.
        contentView.post(this::onLayoutReady);
        // The callback is tied to this screen's lifecycle and always takes the back press, so
        // subclasses change back behaviour by overriding finishActivity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishActivity();
            }
        });
    }

    /** Reads the intent's extras. */
    public void readExtras() {
    }

    public void initPresenters() {
    }

    public void initFragments() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initBindings() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    /** Runs once the content view has been laid out. */
    public void onLayoutReady() {
    }

    @Override
    public App getApp() {
        return App.getInstance();
    }

    /** Sends the request with the progress dialog showing until the reply. */
    public void sendRequest(BaseRequest request) {
        sendRequest(request, true);
    }

    /**
     * Queues the request. The reply goes to the sender set on the request; a request sent without
     * one is this screen's, and its reply also goes to every callback added here and to every
     * listener that takes replies. A failed call is answered with an empty response of the
     * request's class, so handlers can cast it.
     */
    public void sendRequest(final BaseRequest request, final boolean showProgress) {
        // A request with no sender counts as this screen's own, and only such requests also reach
        // the callbacks in apiCallbacks.
        if (request.getSender() == null) {
            request.setSender(this);
        }
        if (showProgress) {
            showProgress();
        }
        // Success and failure both go through deliver; a failure passes null, which deliver turns
        // into an empty response.
        ApiRequest apiRequest = new ApiRequest(this, request, request.getHeaders(),
                response -> deliver(request, (BaseResponse) response, showProgress),
                error -> deliver(request, null, showProgress));
        VolleyManager.getInstance(this).getRequestQueue().add(apiRequest);
    }

    private void deliver(BaseRequest request, BaseResponse response, boolean showProgress) {
        // The dialog is dismissed before the destroyed check, so a reply that lands after the
        // screen is gone still closes it.
        if (showProgress) {
            dismissProgress();
        }
        // A destroyed screen shows no toast and calls no handler.
        if (isDestroyed()) {
            return;
        }
        if (response == null) {
            response = emptyResponse(request);
        }
        // Handlers can read from the response which request it answers.
        response.setRequest(request);
        boolean success = response.isSuccess();
        String message = success ? response.getMessage() : response.getErrorMessage(this);
        boolean show = success ? request.isShowSuccessResponseMessage() : request.isShowErrorResponseMessage();
        if (show && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        ApiAction action = request.getApiMethod();
        ApiCallback sender = request.getSender();
        // The fragment, sheet or view that sent through this screen handles the reply before the
        // screen does, so the screen's follow-up requests see what it kept.
        if (sender == this) {
            // The list is copied so a callback may add or remove callbacks while replies are
            // handed out.
            for (ApiCallback callback : new ArrayList<>(apiCallbacks)) {
                callback.onResponse(action, response, success);
            }
        }
        sender.onResponse(action, response, success);
    }

    private static BaseResponse emptyResponse(BaseRequest request) {
        try {
            // This needs a no-argument constructor on the response class. On any failure a plain
            // BaseResponse is returned, and a handler that casts it to the request's response
            // class gets a ClassCastException.
            return (BaseResponse) request.getResponseClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new BaseResponse();
        }
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    }

    public void addApiCallback(ApiCallback callback) {
        // A callback added twice still gets one reply per request.
        if (!apiCallbacks.contains(callback)) {
            apiCallbacks.add(callback);
        }
    }

    public void removeApiCallback(ApiCallback callback) {
        apiCallbacks.remove(callback);
    }

    /** An event listener that also takes replies (a fragment, a dialog, a view) gets this screen's. */
    @Override
    public void addListener(EventListener listener) {
        super.addListener(listener);
        if (listener instanceof ApiCallback) {
            addApiCallback((ApiCallback) listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        super.removeListener(listener);
        // Removing a listener that was never a callback changes nothing.
        apiCallbacks.remove(listener);
    }

    public void addViewListener(BaseCustomLayout layout) {
        // None of these lists checks for duplicates or is cleared here. An object added twice is
        // called twice, and all stay referenced for the activity's life.
        viewListeners.add(layout);
    }

    public void attachScreen(BaseScreen screen) {
        // Screens attached here get activity and permission results but no lifecycle calls. Those
        // go to addActivityListener's list, so a screen that needs both must be added to both.
        screens.add(screen);
    }

    public void addActivityListener(BaseScreen screen) {
        activityListeners.add(screen);
    }

    /** Starts the app again at its main screen, in the language and currency now chosen. */
    public void restartApp() {
        // The main screen starts on a cleared task, and this one finishes as well.
        MainActivity.startMainClearTask(this, null, null);
        finish();
    }

    /** What the back button does; by default the screen closes. */
    public void finishActivity() {
        finish();
    }


    @Override
    public void onStarted() {
        super.onStarted();
        // Each loop runs on a copy, so a layout or screen can be added or removed from inside its
        // own callback.
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onStart();
        }
        for (BaseScreen screen : new ArrayList<>(activityListeners)) {
            screen.onStart();
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onResume();
        }
        for (BaseScreen screen : new ArrayList<>(activityListeners)) {
            screen.onResume();
        }
    }

    @Override
    public void onPaused() {
        super.onPaused();
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onPause();
        }
        for (BaseScreen screen : new ArrayList<>(activityListeners)) {
            screen.onPause();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onStop();
        }
        for (BaseScreen screen : new ArrayList<>(activityListeners)) {
            screen.onStop();
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onDestroy();
        }
        for (BaseScreen screen : new ArrayList<>(activityListeners)) {
            screen.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onActivityResult(requestCode, resultCode, data);
        }
        for (BaseScreen screen : new ArrayList<>(screens)) {
            screen.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (BaseCustomLayout layout : new ArrayList<>(viewListeners)) {
            layout.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        for (BaseScreen screen : new ArrayList<>(screens)) {
            screen.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
