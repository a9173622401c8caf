/*
 * The Bank arrives as a serializable extra and is read before initViews fills the fixed fields and
 * builds one segment per account. Segment positions follow the account list order, so the group's
 * position listener can pass its position straight to showAccount, which swaps the account number
 * and IBAN. The copy buttons copy what the text views show at that moment, so the number and IBAN
 * copied are those of the selected segment.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.Bank;
import org.sytanix.mobilbagis.model.entity.BankAccount;

import util.ValidationMessages;

/**
 * Shows one bank's transfer details: account name, branch, branch code and SWIFT, and the number
 * and IBAN of the account chosen in the segmented group (one segment per account, named by its
 * currency). Each copy button puts its value on the clipboard; Done and back close the screen.
 */
public class BankDetailActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Key for the Bank extra that start writes and readExtras reads.
     */
    private static final String EXTRA_BANK = BaseActivity2.nextExtraKey();

    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.tvSwiftCode)
    TextView tvSwiftCode;
    @BindView(R.id.tvAccountNo)
    TextView tvAccountNo;
    @BindView(R.id.tvIban)
    TextView tvIban;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;
    @BindView(R.id.tvBranch)
    TextView tvBranch;
    @BindView(R.id.tvBranchCode)
    TextView tvBranchCode;
    @BindView(R.id.ibCopyAccountName)
    ImageButton ibCopyAccountName;
    @BindView(R.id.ibCopyBranch)
    ImageButton ibCopyBranch;
    @BindView(R.id.ibCopyBranchCode)
    ImageButton ibCopyBranchCode;
    @BindView(R.id.ibCopySwiftCode)
    ImageButton ibCopySwiftCode;
    @BindView(R.id.ibCopyAccountNo)
    ImageButton ibCopyAccountNo;
    @BindView(R.id.ibCopyIban)
    ImageButton ibCopyIban;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.llDone)
    LinearLayout llDone;

    private Bank bank;

    public static void start(Activity activity, Bank bank) {
        Intent intent = new Intent(activity, BankDetailActivity.class);
        intent.putExtra(EXTRA_BANK, bank);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    public void readExtras() {
        // initViews needs this to be non-null, since it reads every field from it.
        bank = (Bank) getIntent().getSerializableExtra(EXTRA_BANK);
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText(bank.getName());
        tvAccountName.setText(bank.getAccountName());
        tvBranch.setText(bank.getBranch());
        // String.valueOf turns the branch code into text, so a number is displayed rather than
        // taken as a string resource id.
        tvBranchCode.setText(String.valueOf(bank.getBranchCode()));
        tvSwiftCode.setText(bank.getSwiftCode());

        // Segments are added in account order, so segment i stands for account i. With two
        // accounts, say TL then USD, position 1 shows the USD number and IBAN.
        for (BankAccount account : bank.getAccounts()) {
            Button segment = new Button(context);
            segment.setText(account.getExchange());
            // A width of 0 with weight 1 gives every segment an equal share of the group's width.
            segmentedButtonGroup.addView(segment, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The first account is shown before any selection, so the bank needs at least one account.
        showAccount(0);
    }

    @Override
    public void initListeners() {
        // The listener receives the new segment position, which showAccount uses directly as the
        // list index.
        segmentedButtonGroup.setOnPositionChangedListener(this::showAccount);
        ibCopyAccountName.setOnClickListener(this);
        ibCopyBranch.setOnClickListener(this);
        ibCopyBranchCode.setOnClickListener(this);
        ibCopySwiftCode.setOnClickListener(this);
        ibCopyAccountNo.setOnClickListener(this);
        ibCopyIban.setOnClickListener(this);
        llBackButton.setOnClickListener(this);
        llDone.setOnClickListener(this);
    }

    /**
     * Shows the number and IBAN of the account at the given position.
     */
    private void showAccount(int position) {
        BankAccount account = bank.getAccounts().get(position);
        tvAccountNo.setText(account.getNumber());
        tvIban.setText(account.getIBAN());
    }

    private void copy(TextView source) {
        // The clip label is the app name; the copied text is whatever the view shows at that
        // moment.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), source.getText()));
        // The user gets a message after every copy.
        ValidationMessages.show(context, R.string.bank_detail_copied);
    }

    @Override
    public void onClick(View v) {
        if (ibCopyAccountName == v) {
            copy(tvAccountName);
        } else if (ibCopyBranch == v) {
            copy(tvBranch);
        } else if (ibCopyBranchCode == v) {
            copy(tvBranchCode);
        } else if (ibCopySwiftCode == v) {
            copy(tvSwiftCode);
        } else if (ibCopyAccountNo == v) {
            copy(tvAccountNo);
        } else if (ibCopyIban == v) {
            copy(tvIban);
        } else if (llBackButton == v || llDone == v) {
            finish();
        }
    }
}
