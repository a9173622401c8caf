/*
 * Fills one donation row from an ActionItem. The caller picks the style per row, and only DATE
 * shows the date header. A tap passes the last bound item to the listener.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ItemClickListener;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.ActionItem;

/**
 * A row of one donation in "my donations": what was given, by whom and how much. The DATE style
 * also shows the date above the row, for the first donation of each day.
 */
public class DonateListItemLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * NORMAL is a plain row; DATE adds the date header.
     */
    public enum DonateItemStyle {
        NORMAL, DATE
    }

    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private ItemClickListener listener;
    private ActionItem item;

    public DonateListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_donate_list_item, this);
        ButterKnife.bind(this);

        this.listener = listener;
        this.llRow.setOnClickListener(this);
    }

    public void bind(ActionItem item, DonateItemStyle style) {
        this.item = item;

        // The caller decides which rows get DATE. This row only shows or hides the header.
        if (style == DonateItemStyle.DATE) {
            LocalDate date = item.getDate();
            // A date equal to today shows the localised "today" text. Other dates show a two-digit
            // day, the full month name in the default locale and a four-digit year.
            tvDate.setText(LocalDate.now().equals(date)
                    ? getContext().getString(R.string.donations_fragment_header_today)
                    : date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")));
            tvDate.setVisibility(VISIBLE);
        } else {
            tvDate.setVisibility(GONE);
        }

        tvTitle.setText(item.getActivity());
        tvDesc.setText(item.getDonor());
        // Shows the formatted amount, a space and then the item's exchange string.
        tvPrice.setText(PriceFormatter.formatPrice(item.getAmount()) + " " + item.getExchange());
    }

    @Override
    public void onClick(View v) {
        if (llRow == v) {
            // Reports the item from the latest bind, so a reused row reports its current donation.
            listener.onItemClick(item);
        }
    }
}
