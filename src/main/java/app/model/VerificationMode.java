/*
 * Describes variants of a verification screen: each mode carries a title string, separate
 * explanatory texts for email and phone delivery, and an icon, all as Android resource ids.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum  VerificationMode {
    VERIFICATION_CODE(R.string.verification_code_fragment_verification_title, R.string.verification_code_fragment_email_info_verification, R.string.verification_code_fragment_phone_info_verification, R.drawable.checkmark_seal_fill),
    /**
     * This entry uses the same resources as VERIFICATION_CODE, so code that must tell the two
     * apart has to compare the constant itself.
     */
    LOGIN_VERIFICATION_CODE(R.string.verification_code_fragment_verification_title, R.string.verification_code_fragment_email_info_verification, R.string.verification_code_fragment_phone_info_verification, R.drawable.checkmark_seal_fill),
    TEMP_PASSWORD(R.string.verification_code_fragment_temp_password_title, R.string.verification_code_fragment_email_info_temp_password, R.string.verification_code_fragment_phone_info_temp_password, R.drawable.lock_open_rotation);

    private int title;
    private int mailDesc;
    private int phoneDesc;
    private int icon;

    VerificationMode(int title, int mailDesc, int phoneDesc, int icon) {
        this.title = title;
        this.mailDesc = mailDesc;
        this.phoneDesc = phoneDesc;
        this.icon = icon;
    }

    /**
     * Returns the email text when isEmail is true, otherwise the phone text.
     */
    public int GetDesc(boolean isEmail){
        return isEmail ? mailDesc : phoneDesc;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
