/*
 * List row for one qurban entry: an optional date header, the type as title, the owner as
 * description, and the status text in green when done and orange otherwise. The constructor
 * inflates the layout, binds the views, and then routes card clicks to the ItemClickListener.
 * onClick passes whatever entry the qurban field holds, so bindQurban must run before the first
 * click.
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
import org.sytanix.mobilbagis.model.entity.Qurban;

public class QurbanListItemLayout extends RelativeLayout implements View.OnClickListener {

    public QurbanListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_qurban_item, this);
        ButterKnife.bind(this);
        this.listener = listener;
        cvRow.setOnClickListener(this);
    }

    private ItemClickListener listener;

    public void bindQurban(Qurban q){
        this.qurban = q;
        // With no date the header is hidden; with a date it is shown only when the entry's
        // isDateVisible flag is set.
        if(q.getDate()!=null){
            // A date equal to today is shown as the localized "today" string instead of a
            // formatted date.
            boolean isToday = LocalDate.now().equals(qurban.getDate());

            // Two-digit day, full month name in the default locale, four-digit year.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy");
            String dateStr = isToday?
                    getContext().getString(R.string.donations_fragment_header_today) :
                    qurban.getDate().format(formatter);
            tvDate.setText(dateStr);
            tvDate.setVisibility(qurban.isDateVisible()? VISIBLE: GONE);
        }else{
            tvDate.setVisibility(GONE);
        }

        tvTitle.setText(qurban.getType());
        tvDesc.setText(qurban.getOwner());
        tvValue.setText(qurban.getStatus());
        tvValue.setTextColor(getContext().getColor(qurban.isDone()? R.color.green: R.color.orange));
    }

    @BindView(R.id.cvRow)
    CardView cvRow;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvValue)
    TextView tvValue;
    private Qurban qurban;
    @Override
    public void onClick(View v) {
        // Only clicks from the card view are forwarded, and each one carries the entry bound last.
        if(cvRow == v){
            listener.onItemClick(qurban);
        }
    }
}
