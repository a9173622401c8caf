/*
 * Switches the reset-password form between phone and email entry when the segmented control moves.
 * Position 0 selects phone and position 1 selects email; any other position does nothing. Each
 * switch records the method on the fragment. The outgoing row slides 400 px away and fades over
 * 400 ms, then is hidden with GONE. The incoming row slides in from the opposite side and its
 * input gets focus.
 */
package org.sytanix.mobilbagis.controller.fragment.password;

import android.view.View;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

class PositionChangeListener implements SegmentedButtonGroup.OnPositionChangedListener {
    final ResetPasswordFragment fragment;

    PositionChangeListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int pos) {
        if (pos == 0) {
            // Switch to use phone
            ResetPasswordFragment.setContactMethod(fragment, ResetPasswordFragment.ContactMethod.PHONE);
            fragment.llMailAddress.animate()
                    .translationX(400)
                    .alpha(0.0f)
                    .setDuration(400)

                    .withEndAction(() -> fragment.llMailAddress.setVisibility(View.GONE))
                    .start();

            // The row is made INVISIBLE while its alpha and offset are reset, so it is not drawn
            // at its old spot before the animation starts; the phone row enters from the left at
            // -400.
            fragment.llPhoneNumber.setVisibility(View.INVISIBLE);
            fragment.llPhoneNumber.setAlpha(0.0f);
            fragment.llPhoneNumber.setTranslationX(-400);
            fragment.llPhoneNumber.setVisibility(View.VISIBLE);
            fragment.llPhoneNumber.animate()
                    .alpha(1)
                    .translationX(0)
                    .setDuration(400)

                    .withEndAction(() -> fragment.phoneInputLayout.requestFocus())
                    .start();
        } else if (pos == 1) {
            // Switch to use mail
            ResetPasswordFragment.setContactMethod(fragment, ResetPasswordFragment.ContactMethod.EMAIL);
            fragment.llPhoneNumber.animate()
                    .translationX(-400)
                    .alpha(0.0f)
                    .setDuration(400)

                    .withEndAction(() -> fragment.llPhoneNumber.setVisibility(View.GONE))
                    .start();

            fragment.llMailAddress.setVisibility(View.INVISIBLE);
            fragment.llMailAddress.setAlpha(0.0f);

            // The mail row enters from the right at +400, mirroring the -400 side to which the
            // phone row leaves.
            fragment.llMailAddress.setTranslationX(400);
            fragment.llMailAddress.setVisibility(View.VISIBLE);
            fragment.llMailAddress.animate()
                    .alpha(1)
                    .translationX(0)
                    .setDuration(400)

                    .withEndAction(() -> fragment.emailInputLayout.requestFocus())
                    .start();
        }
    }
}
