package org.sytanix.mobilbagis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Base of the tests that run the app's screens against the backend stand-in on this machine
 * (AppTestRunner starts it), idling the main looper until a reply has landed.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    protected static final Backend backend = Backend.shared();

    /**
     * Robolectric starts no content provider of the manifest: Picasso's is started as the system
     * would. The donation tabs are loaded into App as the splash screen does before any other.
     */
    @Before
    public void startApp() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The tabs are fetched over HTTP, so each test fails at once when the backend is not
        // running.
        app().setTabInfos(new com.google.gson.Gson().fromJson(call("GET", "donate/tabs/info"),
                org.sytanix.mobilbagis.model.response.GetTabInfoResponse.class).getTabs());
    }

    /**
     * The screens a test leaves open are taken off their windows, so that no layout of theirs runs
     * while the next test's application is being made.
     */
    @After
    public void closeWindows() {
        // Every lifecycle stage is searched, and only decor views that are still attached are
        // removed.
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            for (Activity screen : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                View decor = screen.getWindow().getDecorView();
                if (decor.isAttachedToWindow()) {
                    screen.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
    }

    /**
     * The app keeps process-wide singletons made from the first context; a test starts a new
     * application, so they are dropped after each test and made again from the next one.
     */
    @After
    public void dropSingletons() throws ReflectiveOperationException {
        // Replies still under way belong to this test's screens: they are dropped, not delivered to the next test.
        com.android.volley.RequestQueue queue = app.request.VolleyManager.getInstance(app()).getRequestQueue();
        // Cancelling comes before stopping, so no queued request starts on a dispatcher of the
        // next test.
        queue.cancelAll(request -> true);
        queue.stop();
        for (Class<?> type : new Class<?>[]{org.sytanix.mobilbagis.helper.AppPreferences.class,
                org.sytanix.mobilbagis.helper.DigestHelper.class, app.request.VolleyManager.class}) {
            // Each class must keep a static field named exactly "instance". A rename makes every
            // test fail in teardown with NoSuchFieldException.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // FileProvider keeps the folders of the first test's context.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** Runs the main looper, clock included, until the condition holds; fails after 15 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The limit is wall time. Each round moves the looper clock 100 ms and sleeps 10 ms so
        // network threads can post their replies. The 15 s therefore allow at most 1500 rounds, up
        // to 150 s of app time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the condition's last step posted, before the test checks the
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while of app time, so delayed steps and replies land. */
    public static void idleFor(long millis) {
        // Millis counts wall time, and each round of at least 10 ms moves the app clock 100 ms.
        // idleFor(300) therefore moves app time by up to about 3 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and creates that screen from its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // The started intent is passed out through an array because a lambda cannot assign a local
        // variable.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The class name must match exactly. A subclass or any other screen fails the test.
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        // setup() takes the new screen through create, start, resume and visible.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The texts the screen shows, top to bottom. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped along with all their children. The order is
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the first visible view under root that shows the text; false when there is none. */
    public static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters only, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // A matching view with no click listener returns false, and the search goes on to
            // later views.
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Calls the stand-in as another client would, and returns its JSON reply. */
    public static com.google.gson.JsonObject call(String method, String pathAndQuery) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(backend.url() + "api/" + pathAndQuery).openConnection();
            connection.setRequestMethod(method);
            // An HTTP error status makes getInputStream throw, and the test fails with that
            // exception.
            try (java.io.Reader reader = new java.io.InputStreamReader(connection.getInputStream(),
                    java.nio.charset.StandardCharsets.UTF_8)) {
                return com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The page the WebView last loaded, as the stand-in serves it at that address. */
    public static String loadedPage(android.webkit.WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        // Only pages under the backend's address can be read back.
        if (url == null || !url.startsWith(backend.url())) {
            throw new AssertionError("no page of the stand-in: " + url);
        }
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as the stand-in's seeded user (token demo-token, account 1). */
    public static void signIn() {
        // This only writes the session into preferences; no sign-in request is sent.
        org.sytanix.mobilbagis.helper.AppPreferences preferences = org.sytanix.mobilbagis.helper.AppPreferences.getInstance(app());
        preferences.saveToken("demo-token");
        preferences.setAccountId(1);
        preferences.saveProfile(new com.google.gson.Gson().fromJson(
                "{\"AccountID\":1,\"Name\":\"Ayse Demir\",\"Mail\":\"ayse@example.org\",\"GSM\":\"+905001112233\",\"Token\":\"demo-token\"}",
                org.sytanix.mobilbagis.model.entity.Profile.class));
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }
}
