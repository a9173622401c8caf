/*
 * Collects a card number, expiry and CVC, formats the first two as the user types, and sends a
 * payment-basket request built from session data. Two text watchers keep the card number in
 * space-separated groups of four and insert or drop the slash in the expiry field. validateInputs
 * relies on that formatting when it expects 19 characters. A segmented control slides the monthly
 * panel in or out, and the first completed slide-in opens the subscriber info screen once. A
 * successful payment-basket reply opens the form screen, and the agreement text gets a bold green
 * tappable phrase that opens the agreements screen.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.request.order.PaymentBasketRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.PaymentBasketResponse;

import app.model.ApiAction;
import app.base.ResponseActivity;
import androidx.core.content.ContextCompat;
import util.ValidationMessages;

/**
 * Acts as the click listener for both the pay button and the back row; onClick tells them apart by
 * reference.
 */
public class PaymentActivity extends ResponseActivity implements View.OnClickListener {
    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.etCreditNumber)
    EditText etCreditNumber;
    @BindView(R.id.etDueDate)
    EditText etDueDate;
    @BindView(R.id.etCvc)
    EditText etCvc;
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.llMonthly)
    LinearLayout llMonthly;
    @BindView(R.id.flButtonContainer)
    LinearLayout flButtonContainer;
    /**
     * True from initPresenters until the monthly panel first finishes sliding in; it is then
     * cleared, so the subscriber info screen opens once per activity instance.
     */
    private boolean subscriberInfoPending;
    /**
     * Last position reported by the segmented control, 0 or 1; it starts at 0 in initPresenters.
     */
    private int selectedPosition;
    /**
     * Keeps the card number as groups of at most four characters separated by single spaces, e.g.
     * 1234 5678 9012 3456, which is 19 characters.
     */
    private TextWatcher creditNumberWatcher = new TextWatcher() {
        // Last text that passed the group-length check; it is restored when an edit creates a
        // group longer than four.
        String lastText;
        // Set to 1 by the key listener when DEL is pressed and reset to 0 by the next text change,
        // so a deletion does not trigger the automatic space.
        int deleteKeyPressed;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean flag = true;
            // Any group longer than four characters fails the check, such as 12345 after typing
            // inside a full group.
            String[] strings = etCreditNumber.getText().toString().split(" ");
            for (String string : strings) {
                if (string.length() > 4) {
                    flag = false;
                }
            }

            if (flag) {
                // A new key listener is attached on every change, and each one replaces the
                // previous listener.
                etCreditNumber.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            deleteKeyPressed = 1;
                        }
                        return false;
                    }
                });
                if (deleteKeyPressed == 0) {
                    // Adds a space when the length reaches 4, 9 or 14, since (4+1)%5 == 0 and so
                    // on. At 19 the text already has four groups, so the group check blocks a
                    // trailing space and 1234 5678 9012 3456 stays 19 long.
                    if (((etCreditNumber.getText().length() + 1) % 5 == 0)) {
                        if (etCreditNumber.getText().toString().split(" ").length <= 3) {
                            // setText runs this watcher again before returning; the nested call
                            // sees a length of 5, 10 or 15, adds nothing and records lastText. The
                            // cursor is moved to the end afterwards because setText resets it.
                            etCreditNumber.setText(etCreditNumber.getText() + " ");
                            etCreditNumber.setSelection(etCreditNumber.getText().length());
                        }
                    }
                    lastText = etCreditNumber.getText().toString();
                } else {
                    lastText = etCreditNumber.getText().toString();
                    deleteKeyPressed = 0;

                }
            } else {
                // Rolling back also re-enters the watcher, which now passes the group check and
                // stores the restored text again.
                etCreditNumber.setText(lastText);
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Appends a slash after the first two characters and, when the user deletes the character
     * after the slash, removes the slash as well.
     */
    private TextWatcher dueDateWatcher = new TextWatcher() {
        private String previousText;
        private String currentText;

        // Any change that leaves the text shorter counts as deleting, including replacing a
        // selection with shorter text.
        private boolean isDeleting() {
            return previousText.length() > currentText.length();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured before every change so afterTextChanged can compare the two lengths.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is detached while it rewrites the text so its own setText does not
            // re-enter it, and it is reattached at the end.
            etDueDate.removeTextChangedListener(dueDateWatcher);
            currentText = s.toString();

            if (isDeleting()) {
                // Deleting from 12/3 leaves 12/ (length 3), which becomes 12, so a slash is not
                // left alone at the end.
                if (currentText.length() == 3) {
                    String textToSet = (s.toString().substring(0, currentText.length() - 1));
                    etDueDate.setText(textToSet);
                    etDueDate.setSelection(textToSet.length());
                }
            } else {
                // Typing the second character turns 12 into 12/ with the cursor after the slash; a
                // paste that jumps past length 2 skips this branch.
                if (currentText.length() == 2) {
                    String textToSet = (s.toString() + "/");
                    etDueDate.setText(textToSet);
                    etDueDate.setSelection(textToSet.length());
                }
            }
            etDueDate.addTextChangedListener(dueDateWatcher);
        }
    };

    /**
     * Slides the monthly panel out to the left for position 0 or in from the right for position 1;
     * other positions do nothing.
     */
    private SegmentedButtonGroup.OnPositionChangedListener segmentChangeListener = new SegmentedButtonGroup.OnPositionChangedListener() {

        @Override
        public void onPositionChanged(int position) {
            if (position == 0) {
                selectedPosition = 0;
                // Moves the panel 700 px left while fading it out, then sets it GONE at the end so
                // it stops taking layout space.
                llMonthly.animate()
                        .translationX(-700)
                        .alpha(0.0f)
                        .setDuration(400)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                llMonthly.setVisibility(View.GONE);
                            }
                        })
                        .start();
            } else if (position == 1) {
                selectedPosition = 1;
                // The panel is placed 400 px to the right at zero alpha before it becomes visible,
                // so it starts hidden and offset rather than appearing in place.
                llMonthly.setVisibility(View.INVISIBLE);
                llMonthly.setAlpha(0);
                llMonthly.setTranslationX(400);
                llMonthly.setVisibility(View.VISIBLE);
                llMonthly.animate()
                        .alpha(1.0f)
                        .translationX(0)
                        .setDuration(400)
                        .start();
                llMonthly.setVisibility(View.VISIBLE);
                llMonthly.animate()
                        .translationX(0)
                        .alpha(1.0f)
                        .setDuration(400)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // End actions run only when an animation completes.
                                // subscriberInfoPending limits the subscriber info screen to the
                                // first completed slide-in.
                                llMonthly.setVisibility(View.VISIBLE);
                                if (subscriberInfoPending) {
                                    SubscriberInfoActivity.start(activity);
                                    subscriberInfoPending = false;
                                }
                            }
                        })
                        .start();
            }
        }
    };

    /**
     * The cast requires the reply to be a PaymentBasketResponse or it throws ClassCastException;
     * the form screen is then opened with an empty string.
     */
    private void onPaymentBasketResponse(BaseResponse response) {
        PaymentBasketResponse response1 = (PaymentBasketResponse) response;
        FormActivity.start(activity, "");
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean isSuccessful) {
        // Failed replies and every other action are ignored.
        if (ApiAction.PAYMENT_BASKET == action && isSuccessful) {
            onPaymentBasketResponse(response);
        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        // Arms the one-time subscriber info launch and selects the first segment.
        subscriberInfoPending = true;
        selectedPosition = 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initBindings() {
        super.initBindings();
        setupAgreementText();
    }

    /**
     * Initializes views and adds click listener.
     */
    @Override
    public void initViews() {
        super.initViews();
        btnAction.setOnClickListener(this);
        segmentedButtonGroup.setOnPositionChangedListener(segmentChangeListener);
        etCreditNumber.addTextChangedListener(creditNumberWatcher);
        etDueDate.addTextChangedListener(dueDateWatcher);
        llBackButton.setOnClickListener(this);
    }


    /**
     * Checks run in order and only the first failure is shown. The value 19 is sixteen digits plus
     * the three spaces the card watcher inserts; the expiry and CVC are only checked for being
     * non-empty.
     */
    private boolean validateInputs(String creditNumber, String dueDate, String cvc) {
        if (TextUtils.isEmpty(creditNumber)) {
            ValidationMessages.show(activity, R.string.validation_card_number);
            return false;
        } else if (creditNumber.length() != 19) {
            ValidationMessages.show(activity, R.string.validation_card_number_16);
            return false;
        } else if(TextUtils.isEmpty(dueDate)){
            ValidationMessages.show(activity, R.string.validation_card_expiration_date);
            return false;
        } else if(TextUtils.isEmpty(cvc)){
            ValidationMessages.show(activity, R.string.validation_enter_cvc);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view do nothing.
        if (btnAction == v) {
            submitPayment();
        } else if (llBackButton == v) {
            onBackPressed();
        }
    }

    /**
     * Reads the three fields and, only if they pass validateInputs, sends a request filled from
     * the session's basket ID, basket key and token.
     */
    private void submitPayment() {
        String creditNumber = etCreditNumber.getText().toString();
        String dueDate = etDueDate.getText().toString();
        String cvc = etCvc.getText().toString();
        if (validateInputs(creditNumber, dueDate, cvc)) {
            String[] splittedCreditNumber = creditNumber.split(" ");
            String[] splittedDueDate = dueDate.split("/");
            PaymentBasketRequest request = new PaymentBasketRequest();
            request.setBasketID(getSessionHelper().getBasketId());
            request.setBasketKey(getSessionHelper().getBasketKey());
            request.setToken(getSessionHelper().getToken());
            // The reply comes back through onResponse, which acts only on a successful
            // PAYMENT_BASKET action.
            sendRequest(request);
        }
    }

    private void setupAgreementText() {
        String agreement = getString(R.string.registered_cards_fragment_agreement_textview);
        String boldPart = getString(R.string.registered_cards_fragment_bold_part);

        int firstChar = agreement.indexOf(boldPart);
        int lastChar = firstChar + boldPart.length();

        Spannable spannable = new SpannableString(agreement);

        // set bold
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // Exclusive-exclusive spans do not grow when text is inserted at their edges.
        spannable.setSpan(boldStyle, firstChar, lastChar, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set color
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.green));
        spannable.setSpan(colorSpan, firstChar, lastChar, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set on click listener
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementsActivity.Companion.start(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the default link color and underline are not
                // applied, so the text keeps the green span and has no underline.
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, firstChar, lastChar, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannable);
    }
}
