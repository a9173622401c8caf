/*
 * Drives the welcome screen along its three paths: skipping to the main screen, logging in by
 * e-mail or by a foreign phone number, and registering. A log-in goes from WelcomeActivity to
 * VerificationCodeActivity, and the code the backend answered travels in the intent as serialized
 * ValidationParams. Typing that code and pressing "Sign in" opens MainActivity and leaves a
 * session in AppPreferences. Registering goes straight to LoginSuccessfulActivity. The non-private
 * static helpers work on input layouts that each hold a field and a tvError view.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.password.ValidationFragment;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * The field is looked up inside the given layout, because the same field id appears in several
     * layouts; etPassword sits in both the mail and the phone password layouts.
     */
    static void type(View root, int layout, int field, String text) {
        ((EditText) root.findViewById(layout).findViewById(field)).setText(text);
    }

    /**
     * Counts as an error only when that layout's own tvError is VISIBLE; INVISIBLE and GONE both
     * read as no error.
     */
    static boolean errorShown(View root, int layout) {
        return root.findViewById(layout).findViewById(R.id.tvError).getVisibility() == View.VISIBLE;
    }

    /** The code the stand-in answered to the log-in, as the verification screen holds it. */
    static String code(VerificationCodeActivity verify) {
        // The extra is cast back to ValidationParams, so the extra key and that class must match
        // what the log-in screen puts into the intent.
        return ((ValidationFragment.ValidationParams) verify.getIntent()
                .getSerializableExtra(VerificationCodeActivity.EXTRA_VALIDATION_KEY)).verifyCode;
    }

    static void enterCode(VerificationCodeActivity verify, String code) {
        // The code field may not exist yet right after the activity starts, so the helper waits
        // for it before typing. It then asserts that a "Sign in" text was found and clicked.
        idleUntil(() -> verify.findViewById(R.id.etVerificationCode) != null);
        ((EditText) verify.findViewById(R.id.etVerificationCode)).setText(code);
        assertTrue(clickText(verify.findViewById(R.id.flContainer), "Sign in"));
    }

    private static WelcomeActivity welcome() {
        // setup takes the activity through create, start and resume, so its views are laid out
        // before a test touches them.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void skipOpensMainAndBackFromTheLoginPageReturnsToTheWelcomePage() {
        WelcomeActivity welcome = welcome();
        View root = welcome.findViewById(android.R.id.content);
        assertTrue(clickText(root, "Login"));
        assertTrue(visibleTexts(root).contains("Log in"));

        // Back from the log-in page must not finish the activity; it brings back the three entry
        // buttons, checked as an ordered list.
        welcome.findViewById(R.id.llBackButton).performClick();
        assertFalse(welcome.isFinishing());
        assertEquals("[Login, Register, Skip]", visibleTexts(root).toString());

        assertTrue(clickText(root, "Skip"));
        next(welcome, MainActivity.class);
    }

    @Test
    public void logInByMailThenTheCodeSavesTheSessionAndOpensMain() {
        WelcomeActivity welcome = welcome();
        View root = welcome.findViewById(android.R.id.content);
        assertTrue(clickText(root, "Login"));
        View login = welcome.findViewById(R.id.frLogin);
        assertTrue(clickText(login, "E-mail"));
        type(login, R.id.mailAddressInputLayout, R.id.etMailAddress, "ayse@example.org");
        type(login, R.id.mailPasswordInputLayout, R.id.etPassword, "secret1");
        assertTrue(clickText(login, "Login"));

        VerificationCodeActivity verify = next(welcome, VerificationCodeActivity.class);
        idleUntil(() -> visibleTexts(verify.findViewById(R.id.flContainer)).contains("We sent a verification code to ayse@example.org."));
        enterCode(verify, code(verify));
        next(verify, MainActivity.class);

        AppPreferences session = AppPreferences.getInstance(app());
        assertEquals("demo-token", session.getToken());
        assertEquals(1, session.getAccountId());
        assertEquals("Ayse Demir", session.getProfile().getName());
    }

    @Test
    public void aForeignPhoneLogInChecksThePasswordAndTheCodeAndEditGoesBack() {
        // The account is registered first with an AbroadPhone holding a URL-encoded plus sign, so
        // the later log-in with country DE and the local number has an account to match.
        call("GET", "account/register?Name=Hans+Berg&Pass=pw9&AbroadPhone=%2B4915123456789");
        WelcomeActivity welcome = welcome();
        assertTrue(clickText(welcome.findViewById(android.R.id.content), "Login"));
        View login = welcome.findViewById(R.id.frLogin);
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForNameCode("DE");
        type(login, R.id.phoneInputLayout, R.id.etPhoneNumber, "1512 3456789");

        // The first attempt has no password, so the phone password layout shows its error.
        assertTrue(clickText(login, "Login"));
        assertTrue(errorShown(login, R.id.phonePasswordInputLayout));

        type(login, R.id.phonePasswordInputLayout, R.id.etPassword, "wrong");
        assertTrue(clickText(login, "Login"));
        idleUntil(() -> "The phone number, e-mail or password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the toast and starts no activity.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        type(login, R.id.phonePasswordInputLayout, R.id.etPassword, "pw9");
        assertTrue(clickText(login, "Login"));
        VerificationCodeActivity verify = next(welcome, VerificationCodeActivity.class);
        // Types a code that differs from the answered one: "111111" when the answer is "000000",
        // otherwise "000000". The entry is therefore always wrong, and no session is saved.
        enterCode(verify, "000000".equals(code(verify)) ? "111111" : "000000");
        idleUntil(() -> "The verification code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppPreferences.getInstance(app()).isLoggedIn());

        // "Edit wrong information" finishes the verification screen, which leaves the log-in form
        // underneath.
        assertTrue(clickText(verify.findViewById(R.id.flContainer), "Edit wrong information"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void registerAsksForANameAndAContactThenSavesTheSession() {
        WelcomeActivity welcome = welcome();
        assertTrue(clickText(welcome.findViewById(android.R.id.content), "Register"));
        View form = welcome.findViewById(R.id.frRegister);
        View register = form.findViewById(R.id.btnRegister);

        // An empty form flags the name first. With a name but neither phone nor e-mail, both
        // contact layouts show errors.
        register.performClick();
        assertTrue(errorShown(form, R.id.fullNameInputLayout));
        assertTrue(visibleTexts(form).contains(welcome.getString(R.string.full_name_input_error)));
        type(form, R.id.fullNameInputLayout, R.id.etFullName, "Can Yilmaz");
        register.performClick();
        assertTrue(errorShown(form, R.id.phoneInputLayout));
        assertTrue(errorShown(form, R.id.emailInputLayout));

        // A malformed address is flagged on the e-mail layout even when a password is given.
        type(form, R.id.emailInputLayout, R.id.etMailAddress, "can(at)example.org");
        type(form, R.id.passwordInputLayout, R.id.etPassword, "pw2");
        register.performClick();
        assertTrue(errorShown(form, R.id.emailInputLayout));

        // This address already exists on the backend, as the e-mail log-in test shows, so
        // registering with it gives the toast.
        type(form, R.id.emailInputLayout, R.id.etMailAddress, "ayse@example.org");
        register.performClick();
        idleUntil(() -> "This e-mail is already registered.".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.emailInputLayout, R.id.etMailAddress, "can@example.org");
        register.performClick();
        // A new address registers, saves a logged-in session with an account id above 1, and lets
        // the new account log in on the backend with the same password.
        LoginSuccessfulActivity success = next(welcome, LoginSuccessfulActivity.class);
        AppPreferences session = AppPreferences.getInstance(app());
        assertTrue(session.getAccountId() > 1);
        assertTrue(session.isLoggedIn());
        assertTrue(call("GET", "account/login?Mail=can@example.org&Pass=pw2").get("isSuccess").getAsBoolean());

        assertTrue(clickText(success.findViewById(android.R.id.content), "OK"));
        next(success, MainActivity.class);
    }
}
