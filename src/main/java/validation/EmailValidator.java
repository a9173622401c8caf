package validation;

import android.util.Patterns;

/** Tells whether a text is an e-mail address. */
public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        // Null is invalid instead of throwing; matches() needs the whole text, so surrounding
        // spaces fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
