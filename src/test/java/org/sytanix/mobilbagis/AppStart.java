package org.sytanix.mobilbagis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): launches the app from its launcher activity, as the manifest names
 * it, against the backend stand-in, lets it go on by itself and prints each screen it reaches with
 * the texts on it. On the first run the app stops at onboarding; the user's "Skip" goes on to the
 * main screen, and a second start goes from the splash straight to the main screen.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Shows which backend address the app talks to in this run.
        System.out.println("Backend stand-in: " + backend.url());
        System.out.println("-- first start");
        Activity last = run(launch());
        View skip = last.findViewById(R.id.btnSkip);
        // Only a start that stops at onboarding has a Skip button; without one the run ends after
        // a single start.
        if (skip != null) {
            System.out.println("-- the user taps \"Skip\"");
            skip.performClick();
            // Follows the screens that Skip starts from the onboarding screen.
            run(last);
            System.out.println("-- second start");
            // The same application, so what the first start saved is kept for this one.
            run(launch());
        }
    }

    private Activity launch() throws ClassNotFoundException {
        // The launcher comes from the package manager, so it follows the manifest without a class
        // named here.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        print(activity);
        return activity;
    }

    /** Follows the screens the app starts by itself until it stops starting new ones. */
    private Activity run(Activity current) throws ClassNotFoundException {
        while (true) {
            Intent next = null;
            // Each step waits up to 6 s of wall time, polling every 200 ms; a screen that starts
            // nothing by then ends the run.
            long end = System.currentTimeMillis() + 6000;
            while (next == null && System.currentTimeMillis() < end) {
                idleFor(200);
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) {
                return current;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            // Lets the new screen load its data before its texts are printed.
            idleFor(1500);
            print(current);
        }
    }

    private static void print(Activity activity) {
        // Texts set by steps posted after setup appear before printing.
        idleFor(300);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            // One output line per text.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
