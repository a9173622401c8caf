package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.robolectric.shadows.ShadowActivity;

public class PosActivityTest extends AppTestBase {

    /** A basket on the stand-in and the POS screen the app opens for it (PosActivity.start). */
    static PosActivity openPos(int[] id) {
        // Adds a one-line basket of 50 for online id 101; the method returns the activity, so the
        // basket id goes out through id[0].
        com.google.gson.JsonObject basket = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1");
        id[0] = basket.get("BasketID").getAsInt();
        // The basket key must be in preferences before the POS screen is built.
        AppPreferences.getInstance(app()).setBasketKey(basket.get("BasketKey").getAsString());
        // Asks for a payment with OrderID=0; the JSON reply's "redirect" is the POS page URL
        // passed on below.
        com.google.gson.JsonObject pay = call("POST", "donate/basket/mobile/payment?OrderID=0&BasketID=" + id[0]
                + "&BasketKey=" + basket.get("BasketKey").getAsString());
        Intent intent = new Intent(app(), PosActivity.class);
        intent.putExtra("EXTRA_URL", pay.get("redirect").getAsString());
        // The basket id goes in as a String, made by concatenating with "".
        intent.putExtra("EXTRA_BASKET_ID", "" + id[0]);
        return Robolectric.buildActivity(PosActivity.class, intent).setup().get();
    }

    /** Follows the page's return link as the WebView would hand it to the app; returns what it starts. */
    static ShadowActivity.IntentForResult followReturnLink(PosActivity pos) {
        WebView webView = pos.findViewById(R.id.webView);
        String page = loadedPage(webView);
        Matcher link = Pattern.compile("href=\"(mobilbagis://[^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // A true return means the app handles the link itself instead of the WebView loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(link.group(1))));
        ShadowActivity.IntentForResult started = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(PosActivity.POS_REQUEST_CODE, started.requestCode);
        return started;
    }

    /** Opens the screen the system picks for the return link. */
    static PosResultActivity open(ShadowActivity.IntentForResult started) {
        ResolveInfo target = app().getPackageManager().resolveActivity(started.intent, 0);
        // Checks that the link's intent resolves to PosResultActivity through the app's manifest.
        assertEquals(PosResultActivity.class.getName(), target.activityInfo.name);
        // Copies the started intent and sets the resolved class on it, so Robolectric can build
        // that activity from it.
        Intent intent = new Intent(started.intent).setClassName(app(), target.activityInfo.name);
        return Robolectric.buildActivity(PosResultActivity.class, intent).setup().get();
    }

    @Test
    public void theReturnLinkShowsTheUnpaidResultAndRetryReloadsThePage() {
        int[] id = new int[1];
        PosActivity pos = openPos(id);
        WebView webView = pos.findViewById(R.id.webView);
        // The POS page URL is the backend URL plus "external/pos/" plus the basket id; for basket
        // 7 it ends in "external/pos/7".
        assertEquals(backend.url() + "external/pos/" + id[0], shadowOf(webView).getLastLoadedUrl());

        ShadowActivity.IntentForResult started = followReturnLink(pos);
        PosResultActivity result = open(started);
        // The result texts only show after idling, so the test waits for the title first.
        idleUntil(() -> visibleTexts(result.getWindow().getDecorView()).contains("Payment not completed"));
        // Exact visible texts in order: title, description, then the retry and feedback buttons.
        assertEquals(java.util.Arrays.asList("Payment not completed", "The payment was not taken. You can try again.",
                result.getString(R.string.payment_retry_h6b), result.getString(R.string.payment_feedback_h6b)),
                visibleTexts(result.getWindow().getDecorView()));

        assertTrue(clickText(result.getWindow().getDecorView(), result.getString(R.string.payment_retry_h6b)));
        assertTrue(result.isFinishing());
        // Retry finishes the result screen with result code 1000, which is fed back to the POS
        // screen below.
        assertEquals(1000, shadowOf(result).getResultCode());
        // Only a new load of the POS URL can make the assertion after receiveResult pass.
        webView.loadUrl("about:blank"); // the WebView has moved on from the POS page
        // Delivers the retry code to the POS screen as the return from its started activity.
        shadowOf(pos).receiveResult(started.intent, 1000, null);
        assertEquals(backend.url() + "external/pos/" + id[0], shadowOf(webView).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a user gesture, no redirect and no headers, which is what a tap on
        // the link would produce.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
