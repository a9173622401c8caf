/*
 * Activity base that layers app-wide services on BaseActivity: static current-activity and
 * foreground state, unique request codes, ids and extra keys, and a list of event listeners that
 * fragments join and leave. From onStarted to onStopped it receives in-app push broadcasts and
 * watches global layout to detect the soft keyboard, telling fragments in its keyboard list when
 * it appears or hides. A second after each resume it offers any pending notification to
 * handlePushNotification. Fragments are swapped in one container, and the progress dialog is shown
 * and dismissed through posts to the content view.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.dialog.ProgressDialog;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.BasePushNotification;

import event.EventListener;
import sb.PendingNotifications;

public abstract class BaseActivity2 extends BaseActivity implements EventListener {

    /**
     * Set to the last activity created or resumed; nothing here clears it, so it can still point
     * at an activity that has been destroyed.
     */
    private static BaseActivity currentActivity;
    private static boolean foreground;
    private static AtomicInteger requestCodeCounter;
    private static AtomicInteger idCounter;
    private static AtomicInteger extraKeyCounter;
    private ProgressDialog progressDialog;
    private AppPreferences sessionHelper;
    //Booleans
    private boolean active;
    /**
     * Set before any activity start, whether from here or from a fragment, and cleared on the next
     * onResumed.
     */
    private boolean launchingActivity;
    /**
     * Raw list filled by addListener; duplicates are kept, so a listener added twice is notified
     * twice and removeListener drops one copy.
     */
    private List listeners;
    /**
     * Each entry is cast to AppFragment when the keyboard state changes, so only AppFragment
     * instances may be stored here.
     */
    private List keyboardListeners;
    private boolean keyboardVisible;
    /**
     * Runs on every global layout while the activity is started, but calls the hooks only when the
     * state flips, so repeated layouts with the keyboard up fire onKeyboardShown once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener

            = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {

            //Get navigation bar height
            int navigationBarHeight = 0;
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            //Get status bar height
            int statusBarHeight = 0;
            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            //Measure keyboard
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Example: root 2400, status bar 80, navigation bar 120 and visible frame 2200 give 0,
            // so the keyboard counts as hidden; if the frame shrinks to 1300 the result is 900,
            // which is passed on as the keyboard height.
            int heightDiff = contentView.getRootView().getHeight() - (statusBarHeight + navigationBarHeight + r.height());
            if (heightDiff <= 0 && isKeyboardVisible(BaseActivity2.this)) {
                setKeyboardVisible(BaseActivity2.this, false);
                onKeyboardHidden();

                int i = 0;
                while (i < getKeyboardListeners(BaseActivity2.this).size()) {
                    ((AppFragment) getKeyboardListeners(BaseActivity2.this).get(i)).onKeyboardHidden();
                    i++;
                }
            } else {
                if (heightDiff > 0 && !isKeyboardVisible(BaseActivity2.this)) {
                    setKeyboardVisible(BaseActivity2.this, true);
                    onKeyboardShown(heightDiff);

                    int i = 0;
                    while (i < getKeyboardListeners(BaseActivity2.this).size()) {
                        ((AppFragment) getKeyboardListeners(BaseActivity2.this).get(i)).onKeyboardShown(heightDiff);
                        i++;
                    }
                }
            }
        }
    };

    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BasePushNotification basePushNotification = (BasePushNotification) intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION");
            onPushNotificationReceived(basePushNotification);
        }
    };

    private Handler pushHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This runs only if the activity stays resumed for the one-second delay. The pending
            // notification is cleared only when handlePushNotification returns true; otherwise it
            // waits for the next resume.
            if(PendingNotifications.getPendingNotification() != null){
                if(handlePushNotification(PendingNotifications.getPendingNotification())){
                    PendingNotifications.clear();
                }
            }
        }
    };

    public void addListener(EventListener listener) {
        // listeners is created in onPreCreate, so this must not be called before that.
        listeners.add(listener);
    }

    public Fragment findFragment(int layoutId) {
        return getSupportFragmentManager().findFragmentById(layoutId);
    }

    public abstract App getApp();

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    private String getFragmentTag(ListRequestActivity fragment) {
        // The simple class name is used both as container tag and back-stack name, so two
        // fragments of one class share a tag.
        return fragment.getClass().getSimpleName();
    }

    public AppPreferences getSessionHelper() {
        return sessionHelper;
    }

    public static int nextId() {
        // AtomicInteger gives each caller a distinct value even across threads; ids start at
        // 0x1000 and rise by one per call.
        return idCounter.getAndIncrement();
    }

    public static String nextExtraKey() {
        return "extra_" + extraKeyCounter.getAndIncrement();
    }

    public static int nextRequestCode() {
        return requestCodeCounter.getAndIncrement();
    }

    public void dismissProgress() {
        // Both show and dismiss post to the same view queue, so a dismiss right after showProgress
        // runs after the dialog is created. The field is then cleared so that a second call does
        // nothing.
        getContentView().post(new Runnable() {
            public void run() {
                if (!isDestroyed() && getProgressDialog(BaseActivity2.this) != null) {
                    progressDialog.dismiss();
                    setProgressDialog(BaseActivity2.this, null);
                }
            }
        });
    }

    private boolean hasBackStack() {
        return !(getSupportFragmentManager().getFragments().isEmpty());
    }

    public void onKeyboardHidden() {

    }

    public void onKeyboardShown(int keyboardHeight) {

    }

    @Override

    public void onPreCreate() {
        super.onPreCreate();
        // Window features must be requested before content is set, so this is done in the
        // pre-create step.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        sessionHelper = AppPreferences.getInstance(context);
        // The lists exist before any fragment's view setup can call addListener.
        keyboardListeners = new ArrayList();
        listeners = new ArrayList();
        currentActivity = this;
        active = true;
    }

    @Override
    public void onEvent(int eventId, Object... args) {

    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets the result whatever its request code, so each fragment must
        // check the code itself; fragments that start activities through the host get results by
        // this path.
        active = true;
        for(Object o : getSupportFragmentManager().getFragments()){
            Fragment f = (Fragment)o;
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPaused() {
        super.onPaused();
        foreground = false;
        // Cancels the notification check queued in onResumed when the pause comes within its
        // one-second delay.
        pushHandler.removeMessages(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResumed() {
        super.onResumed();
        currentActivity = this;
        foreground = true;
        launchingActivity = false;

        pushHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        IntentFilter pushFilter = new IntentFilter("org.sytanix.mobilbagis.NotificationMessageService.ACTION_PUSH_NOTIFICATION_RECEIVED");
        // Not exported, so only broadcasts from within the app reach it; unregistered again in
        // onStopped.
        registerReceiver(pushReceiver, pushFilter, Context.RECEIVER_NOT_EXPORTED);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        active = true;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        unregisterReceiver(pushReceiver);
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        active = false;
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            // Exceptions, such as the one for a receiver that is not registered, are printed
            // rather than thrown, so onStopped continues.
            super.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pushFragment(ListRequestActivity fragment) {
        pushFragmentWithArgs(fragment, null);
    }

    public void pushFragmentWithArgs(ListRequestActivity fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (args != null) {
            fragment.setArguments(args);
        }

        // The first fragment in an empty container is not put on the back stack; only fragments
        // pushed over an existing one can be popped back.
        if (hasBackStack()) {
            transaction.addToBackStack(getFragmentTag(fragment));
        }

        transaction.replace(R.id.flContainer, fragment, this.getFragmentTag(fragment));
        transaction.commit();
    }

    public void replaceFragment(ListRequestActivity fragment) {
        replaceFragmentWithArgs(fragment, null, false);
    }

    public void replaceFragmentWithArgs(ListRequestActivity fragment, Bundle args, boolean allowStateLoss) {
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (args != null) {
            fragment.setArguments(args);
        }

        FragmentManager manager = getSupportFragmentManager();

        // Requests one pop per entry counted on the stack, so the stack is cleared before the new
        // fragment takes the container.
        for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
            getSupportFragmentManager().popBackStack();
        }

        transaction.replace(R.id.flContainer, fragment, getFragmentTag(fragment));
        // Pass true when this may run after state is saved; plain commit throws in that case.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(int eventId, Object... args) {
        // The activity's own onEvent runs first, then each listener in the order it was added.
        onEvent(eventId, args);
        for(EventListener listener : (List<EventListener>)listeners){
            listener.onEvent(eventId, args);
        }
    }

    public void setLanguage(String locale) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(Locale.forLanguageTag(locale)));
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLaunchingActivity(boolean launchingActivity) {
        this.launchingActivity = launchingActivity;
    }

    public void showProgress() {
        showProgressMessage(null);
    }

    public void showProgressMessage(final String message) {
        getContentView().post(new Runnable() {
            public void run() {
                if (!isDestroyed()) {
                    progressDialog = ProgressDialog.newInstance(getSupportFragmentManager(), message);
                }

            }
        });
    }

    @Override
    public void startActivity(Intent intent) {
        launchingActivity = true;
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        launchingActivity = true;
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        launchingActivity = true;
        super.startActivityForResult(intent, requestCode);
    }


    static List getKeyboardListeners(BaseActivity2 target) {
        return target.keyboardListeners;
    }

    static boolean isKeyboardVisible(BaseActivity2 target) {
        return target.keyboardVisible;
    }

    static ProgressDialog getProgressDialog(BaseActivity2 target) {
        return target.progressDialog;
    }

    static void setKeyboardVisible(BaseActivity2 target, boolean visible) {
        target.keyboardVisible = visible;
    }

    static void setProgressDialog(BaseActivity2 target, ProgressDialog dialog) {
        target.progressDialog = dialog;
    }


    static {
        // Counters are static and shared by every activity and fragment in the process; request
        // codes start at 1 and extra keys at extra_1.
        requestCodeCounter = new AtomicInteger(1);
        // Ids start above the request codes, so an event id never equals a request code.
        idCounter = new AtomicInteger(0x1000);
        extraKeyCounter = new AtomicInteger(1);
    }
}
