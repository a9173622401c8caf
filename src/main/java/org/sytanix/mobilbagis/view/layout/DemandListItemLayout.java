/*
 * A card row that shows one Demand. bind fills in the date, the request text and the status label,
 * and a tap on the card hands the bound Demand to the ItemClickListener given at construction. The
 * constructor inflates layout_demand_item into this view and binds the annotated fields before
 * anything uses them. The context must be a ResponseActivity, because it is cast and kept as host
 * for strings and colours. bind has to run before a tap, otherwise the listener receives null.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ItemClickListener;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.Demand;

import app.base.ResponseActivity;

import androidx.core.content.ContextCompat;

public class DemandListItemLayout extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The view with id tvDesc is bound here under the name tvStatusText and shows the status
     * label.
     */
    @BindView(R.id.tvDesc)
    TextView tvStatusText;
    @BindView(R.id.cvRow)
    CardView cvRow;

    private ResponseActivity host;
    private ItemClickListener listener;
    private Demand demand;

    public DemandListItemLayout(Context context, ItemClickListener l) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_demand_item, this);
        // Binding must follow inflate, because the views it looks up exist only after inflation.
        ButterKnife.bind(this);

        this.host = (ResponseActivity) context;
        this.listener = l;
        cvRow.setOnClickListener(this);
    }

    public void bind(Demand demand) {
        this.demand = demand;

        // The date shows the localised "today" string only when it equals the current local date.
        // Otherwise it is formatted: day 5 prints as "05", then the full month name in the default
        // locale, then the four-digit year.
        boolean today = LocalDate.now().equals(this.demand.getDate());
        DateTimeFormatter outputDateFormat = DateTimeFormatter.ofPattern("dd MMMM yyyy");
        String date = today ? this.host.getString(R.string.donations_fragment_header_today) : this.demand.getDate().format(outputDateFormat);
        tvDate.setText(date);

        tvTitle.setText(this.demand.getRequest());
        tvStatusText.setText(this.demand.getStatus_label());
        // A true status draws the label in label_secondary and a false one in orange.
        int color = ContextCompat.getColor(this.host, this.demand.isStatus() ? R.color.label_secondary : R.color.orange);
        tvStatusText.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (this.cvRow == v) {
            this.listener.onItemClick(this.demand);
        }
    }

    public void setDateVisible(boolean visible) {
        this.tvDate.setVisibility(visible ? VISIBLE : GONE);
    }
}
