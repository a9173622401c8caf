/*
 * Walks the password reset. A user is registered through the server call helper, asks for a code
 * by e-mail and enters the recovery code read from the reset fragment. The user then passes a
 * second verification screen. Results are replayed into each caller, innermost first, which leaves
 * the user signed in. The new password screen rejects a mismatched repeat, accepts a matching one
 * and opens main. Afterwards the server accepts only the new password, rejecting both the old one
 * and the recovery code.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.activity.WelcomeActivityTest.code;
import static org.sytanix.mobilbagis.controller.activity.WelcomeActivityTest.enterCode;
import static org.sytanix.mobilbagis.controller.activity.WelcomeActivityTest.type;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.password.ResetPasswordFragment;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class ForgotPasswordActivityTest extends AppTestBase {

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen sets its result before finishing, so waiting for isFinishing ensures
        // the code and data read below are final.
        idleUntil(finished::isFinishing);
        // The request code comes from the caller's last started-for-result intent, so this must
        // run before the caller starts anything else for a result.
        int requestCode = shadowOf(caller).getNextStartedActivityForResult().requestCode;
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void theRecoveryCodeSignsInAndTheNewPasswordReplacesTheOld() throws ReflectiveOperationException {
        // Creates the account with a known old password, so the end of the test can prove that the
        // old password was replaced.
        call("GET", "account/register?Name=Dilek+Oz&Pass=old&Mail=dilek@example.org");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(clickText(welcome.findViewById(android.R.id.content), "Login"));
        assertTrue(clickText(welcome.findViewById(R.id.frLogin), "Reset password"));

        ForgotPasswordActivity forgot = next(welcome, ForgotPasswordActivity.class);
        View form = forgot.findViewById(R.id.flContainer);
        // Retries the click until the form has rendered the e-mail option, which also selects
        // e-mail as the way to receive the code.
        idleUntil(() -> clickText(form, "E-mail"));
        type(form, R.id.emailInputLayout, R.id.etMailAddress, "dilek@example.org");
        assertTrue(clickText(form, "Send code"));

        VerificationCodeActivity recovery = next(forgot, VerificationCodeActivity.class);
        // The stand-in's reply carries the code, as the SMS or e-mail would.
        Field sent = ResetPasswordFragment.class.getDeclaredField("verifyCode");
        sent.setAccessible(true);
        String recoveryCode = (String) sent.get(forgot.getSupportFragmentManager().getFragments().get(0));
        enterCode(recovery, recoveryCode);

        // A correct recovery code opens a second verification screen whose own code is read
        // through the shared helper.
        VerificationCodeActivity verify = next(recovery, VerificationCodeActivity.class);
        enterCode(verify, code(verify));
        // The inner verification screen reports to the recovery screen first; only then does the
        // recovery screen have a result for the reset screen.
        returnResult(recovery, verify);
        returnResult(forgot, recovery);
        assertTrue(AppPreferences.getInstance(app()).isLoggedIn());

        NewPasswordActivity newPassword = next(forgot, NewPasswordActivity.class);
        View root = newPassword.findViewById(android.R.id.content);
        type(root, R.id.passwordInputLayout, R.id.etPassword, "new1");
        // Both password fields share one input id, so each is reached through its own layout; the
        // differing repeat must trigger the mismatch error.
        type(root, R.id.passwordRepeatInputLayout, R.id.etPassword, "new2");
        assertTrue(clickText(root, "Save"));
        // The error is shown under the repeat field's layout, not under the first password field.
        assertEquals(View.VISIBLE, root.findViewById(R.id.passwordRepeatInputLayout).findViewById(R.id.tvError).getVisibility());
        assertTrue(visibleTexts(root).contains(newPassword.getString(R.string.password_input_error_mismatch)));

        type(root, R.id.passwordRepeatInputLayout, R.id.etPassword, "new1");
        assertTrue(clickText(root, "Save"));
        // A matching repeat saves the password and moves on to the main screen.
        next(newPassword, MainActivity.class);
        assertTrue(call("GET", "account/login?Mail=dilek@example.org&Pass=new1").get("isSuccess").getAsBoolean());
        assertFalse(call("GET", "account/login?Mail=dilek@example.org&Pass=old").get("isSuccess").getAsBoolean());
        // The recovery code must not work as a password after the reset.
        assertFalse(call("GET", "account/login?Mail=dilek@example.org&Pass=" + recoveryCode).get("isSuccess").getAsBoolean());
    }
}
