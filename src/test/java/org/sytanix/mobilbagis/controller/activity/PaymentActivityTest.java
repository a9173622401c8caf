/*
 * These tests open the card payment screen on its own with Robolectric and work it through its
 * form. The first test stores a basket in AppPreferences, types a card, checks the number and
 * expiry formatting, and pays. The second clicks the action button after each partial fill and
 * checks the toast for the first field still missing. The third covers the monthly/one-time toggle
 * and the agreement link. The type helper appends one character at a time, so the fields'
 * formatting reacts to each keystroke as it would to typing.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;

import com.google.gson.JsonObject;

/** The in-app card form; nothing in the app opens it, so it starts as its own screen. */
public class PaymentActivityTest extends AppTestBase {

    @Test
    public void theFormFormatsTheCardAndPaysTheBasket() {
        // Creates a one-line basket of 50 for online id 101; its key and id are stored in
        // preferences before the screen is built.
        JsonObject basket = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1");
        AppPreferences.getInstance(app()).setBasketKey(basket.get("BasketKey").getAsString());
        AppPreferences.getInstance(app()).setBasketId(basket.get("BasketID").getAsInt());
        // The screen is built only after the basket key and id are saved, so it reads them when it
        // starts.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        EditText number = payment.findViewById(R.id.etCreditNumber);
        EditText expiry = payment.findViewById(R.id.etDueDate);

        type(number, "4111111111111111");
        // Sixteen digits typed one by one come out as four groups of four, split by spaces.
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        type(expiry, "1229");
        // The four digits "1229" become month "12" and year "29", joined by a slash.
        assertEquals("12/29", expiry.getText().toString());
        type(payment.findViewById(R.id.etCvc), "123");

        payment.findViewById(R.id.btnAction).performClick();
        next(payment, FormActivity.class);
    }

    @Test
    public void eachMissingFieldHasItsMessage() {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        EditText number = payment.findViewById(R.id.etCreditNumber);
        // With nothing typed, the card number is the first check to fail.
        assertMessage(payment, R.string.validation_card_number);
        type(number, "411111111111111");
        // Fifteen digits give the length message rather than the empty-number one.
        assertMessage(payment, R.string.validation_card_number_16);
        type(number, "1");
        // Appending "1" makes sixteen digits, so the check moves on to the expiry date.
        assertMessage(payment, R.string.validation_card_expiration_date);
        type(payment.findViewById(R.id.etDueDate), "1229");
        assertMessage(payment, R.string.validation_enter_cvc);
        // None of the failed submits started another screen.
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void monthlyOpensTheSubscriberInfoOnceAndTheAgreementLinkItsPage() {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertTrue(clickText(payment.findViewById(R.id.segmentedButtonGroup), payment.getString(R.string.payment_monthly)));
        // Choosing monthly the first time opens the subscriber info screen.
        next(payment, SubscriberInfoActivity.class);
        assertTrue(clickText(payment.findViewById(R.id.segmentedButtonGroup), payment.getString(R.string.payment_one_time)));
        assertTrue(clickText(payment.findViewById(R.id.segmentedButtonGroup), payment.getString(R.string.payment_monthly)));
        // Switching to one-time and back to monthly, then idling for 1000 ms, must start nothing
        // more, so the subscriber info opens only once.
        idleFor(1000);
        assertNull(shadowOf(payment).getNextStartedActivity());

        TextView agreement = payment.findViewById(R.id.tvAgreement);
        Spanned text = (Spanned) agreement.getText();
        // Clicks the first clickable span in the agreement text, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        next(payment, AgreementsActivity.class);
    }

    private static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
    }

    private static void assertMessage(PaymentActivity payment, int message) {
        payment.findViewById(R.id.btnAction).performClick();
        // Compares against the latest toast shown, so each call checks the message from its own
        // click.
        assertEquals(payment.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
