/*
 * Checks that KVKKActivity shows a ProgressDialog while its content request is out and removes it
 * once the reply has filled tvContent. Fragment lifecycle callbacks are registered before setup so
 * the dialog's view creation is not missed. At that point they record whether the dialog's text
 * view is visible, and when the dialog is destroyed they record how many texts tvContent shows.
 */
package org.sytanix.mobilbagis.controller.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.KVKKActivity;

public class ProgressDialogTest extends AppTestBase {

    @Test
    public void theProgressShowsWhileARequestIsOutAndGoesWithTheReply() {
        ActivityController<KVKKActivity> controller = Robolectric.buildActivity(KVKKActivity.class);
        KVKKActivity kvkk = controller.get();
        List<String> seen = new ArrayList<>();
        // Registered on the activity's own fragment manager before any lifecycle step runs; false
        // means fragments nested inside fragments are not reported.
        kvkk.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof ProgressDialog) {
                    seen.add("shown, text " + (v.findViewById(R.id.textView).getVisibility() == View.VISIBLE));
                }
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof ProgressDialog) {
                    seen.add("gone, text " + visibleTexts(kvkk.findViewById(R.id.tvContent)).size());
                }
            }
        }, false);

        controller.setup();
        // Waits for both entries. The expected list says the dialog's text view is hidden and that
        // tvContent already shows one text when the dialog goes, and no fragment is left
        // afterwards.
        idleUntil(() -> seen.size() == 2);
        assertEquals(List.of("shown, text false", "gone, text 1"), seen);
        assertEquals(0, kvkk.getSupportFragmentManager().getFragments().size());
    }
}
