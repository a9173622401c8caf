/*
 * Reads an ActionItem back from the intent extra that start() put there, then initBindings()
 * writes its title, its formatted amount and five summary rows into llContainer. Each row is a new
 * SummaryListItemLayout appended in call order, so the order of the addSummaryItem calls is the
 * order on screen. The back row only calls onBackPressed().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.time.format.DateTimeFormatter;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.ActionItem;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.view.layout.SummaryListItemLayout;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

/**
 * The receipt of one donation from "my donations": its amount and a summary of its type, payment
 * method, donation, donor and date.
 */
public class DonationReceiptActivity extends ResponseActivity implements View.OnClickListener {

  /**
   * Key comes from BaseActivity2.nextExtraKey(), not from a fixed string, so start() and
   * readExtras() must both use this same constant.
   */
  private static final String EXTRA_ACTION_ITEM = BaseActivity2.nextExtraKey();

  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvPrice) TextView tvPrice;
  @BindView(R.id.llContainer) LinearLayout llContainer;

  private ActionItem item;

  /**
   * The item goes in with putExtra and comes back through getSerializableExtra in readExtras(), so
   * ActionItem has to survive Serializable transfer.
   */
  public static void start(ResponseActivity activity, ActionItem item) {
    Intent intent = new Intent(activity, DonationReceiptActivity.class);
    intent.putExtra(EXTRA_ACTION_ITEM, item);
    activity.startActivity(intent);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_donation_receipt;
  }

  @Override public void readExtras() {
    item = (ActionItem) getIntent().getSerializableExtra(EXTRA_ACTION_ITEM);
  }

  @Override public void initViews() {
    llBackButton.setOnClickListener(this);
  }

  /**
   * Reads item on its first line, so readExtras() must already have set it; a missing extra leaves
   * item null here.
   */
  @Override public void initBindings() {
    tvTitle.setText(item.getActivity());
    // Amount and currency are joined with a single space; for example, a formatted amount "150"
    // and an exchange "TL" show as "150 TL".
    tvPrice.setText(PriceFormatter.formatPrice(item.getAmount()) + " " + item.getExchange());
    addSummaryItem(getString(R.string.donation_receipt_activity_type), item.getType());
    // The type row shows the raw type string, while the method row shows the string resource whose
    // id the type enum's getTitle() returns.
    addSummaryItem(getString(R.string.donation_receipt_activity_method), getString(item.getTypeEnum().getTitle()));
    addSummaryItem(getString(R.string.donation_receipt_activity_donation), item.getActivity());
    addSummaryItem(getString(R.string.donation_receipt_activity_donor), item.getDonor());
    // The pattern gives a two-digit day, the full month name and a four-digit year, so getDate()
    // must return a java.time value that has those fields.
    addSummaryItem(getString(R.string.donation_receipt_activity_date), item.getDate().format(DateTimeFormatter.ofPattern("dd MMMM yyyy")));
  }

  @Override public void onClick(View view) {
    // Identity check against the bound back row; any other view is ignored.
    if (llBackButton == view) {
      onBackPressed();
    }
  }

  /**
   * Every call appends one row below the earlier ones and nothing clears the container, so binding
   * a second time would show every row twice.
   */
  private void addSummaryItem(String title, String value) {
    SummaryListItemLayout summaryListItemLayout = new SummaryListItemLayout(context);
    // Added before bind(), which reads the row's place in the container.
    llContainer.addView(summaryListItemLayout);
    summaryListItemLayout.bind(new SummaryItem(title, value));
  }
}
