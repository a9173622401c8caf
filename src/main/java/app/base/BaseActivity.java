package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.sytanix.mobilbagis.model.entity.BasePushNotification;

import sb.PendingNotifications;

/**
 * Root of the app's activities: maps the framework lifecycle onto the on* hooks and keeps the
 * context, the activity and its content view at hand.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public BaseActivity activity;
    public View contentView;
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before onPreCreate, so hooks that run ahead of super.onCreate can already use
        // context and activity.
        context = this;
        activity = this;
        // Runs before super.onCreate, where the theme and window features still have to be
        // settled.
        onPreCreate();
        super.onCreate(savedInstanceState);
        // Saved state is non-null only when the system rebuilds the activity, and onCreated can
        // already read isRestored.
        restored = savedInstanceState != null;
        onCreated();
    }

    /** Runs before the activity is created: window features, theme, language. */
    public void onPreCreate() {
    }

    /** Runs once the activity is created; sets the content view. */
    public void onCreated() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The content frame holds the inflated layout, so contentView stays null until a layout is
        // set.
        contentView = findViewById(android.R.id.content);
    }

    public View getContentView() {
        return contentView;
    }

    /** True when the system re-created the activity from saved state. */
    public boolean isRestored() {
        return restored;
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onStopped();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyed();
    }

    public void onStarted() {
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onStopped() {
    }

    public void onDestroyed() {
    }

    /** Returns true once the notification has been dealt with. */
    public boolean handlePushNotification(BasePushNotification notification) {
        return false;
    }

    /** A push that arrives while the screen is open is handled at once, as a pending one is on resume. */
    public void onPushNotificationReceived(BasePushNotification notification) {
        // Pending notifications are cleared only when this screen reports the push handled. By
        // default nothing handles it, so they stay.
        if (handlePushNotification(notification)) {
            PendingNotifications.clear();
        }
    }
}
