/*
 * Builds a feed with a special donations row at position 0 and a donate-again row at position 1
 * when there are donate-again entries. After these comes one row per good deed, drawn in a top or
 * bottom style. getSpecialCount and getAgainCount give the number of leading rows, and each method
 * subtracts their sum to turn an adapter position into an index into items. View types 1 to 4
 * select the special, top, bottom and donate-again layouts. Binding checks the holder's class
 * rather than the type number.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.GoodDeedListener;
import app.model.HomeViewStyle;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.view.layout.DonateAgainLayout;
import org.sytanix.mobilbagis.view.layout.GoodDeedListItemBottomStyleLayout;
import org.sytanix.mobilbagis.view.layout.GoodDeedListItemTopStyleLayout;
import org.sytanix.mobilbagis.view.layout.GoodDeedListSpecialDonatesLayout;

public class GoodDeedAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GoodDeed> items;
    /**
     * Raw list of donate-again entries passed as a whole to the donate-again row; here only
     * whether it is empty matters.
     */
    private List againItems;
    /**
     * Raw list handed as a whole to the special donations row on every bind.
     */
    private List specialDonates;
    private GoodDeedListener listener;

    public GoodDeedAdapter(Context context, List<GoodDeed> items, List specialDonates, List againItems, GoodDeedListener listener) {
        this.context = context;
        this.items = items;
        this.specialDonates = specialDonates;
        this.againItems = againItems;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpecialDonatesViewHolder) {
            // The row receives the full list each time it is bound, not a single element.
            SpecialDonatesViewHolder.getLayout((SpecialDonatesViewHolder)holder).replaceItems(specialDonates);
        }
        else if (holder instanceof TopStyleViewHolder) {
            // With both leading rows shown, position 2 is the first good deed: items.get(2 - 2).
            GoodDeed goodDeed = items.get(position - (getSpecialCount() + getAgainCount()));
            TopStyleViewHolder.getLayout((TopStyleViewHolder)holder).bind(goodDeed);
        }
        else if (holder instanceof BottomStyleViewHolder) {
            GoodDeed goodDeed = items.get(position - (getSpecialCount() + getAgainCount()));
            BottomStyleViewHolder.getLayout((BottomStyleViewHolder)holder).bind(goodDeed);
        }
        else if (holder instanceof GoodDeedDonateAgainViewHolder) {
            GoodDeedDonateAgainViewHolder.getLayout((GoodDeedDonateAgainViewHolder)holder).setItems(againItems);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SpecialDonatesViewHolder(new GoodDeedListSpecialDonatesLayout(context, listener));
        }
        else if (viewType == 2) {
            return new TopStyleViewHolder(new GoodDeedListItemTopStyleLayout(context, listener, false));
        }
        else if (viewType == 3){
            return new BottomStyleViewHolder(new GoodDeedListItemBottomStyleLayout(context, listener));
        }
        else if (viewType == 4) {
            return new GoodDeedDonateAgainViewHolder(new DonateAgainLayout(context, null));
        }
        return null;
    }

    /**
     * Returns 1 when there are donate-again entries and 0 otherwise; a single row holds all of
     * them.
     */
    private int getAgainCount() {
        return againItems.isEmpty() ? 0 : 1;
    }

    // The special donations row is always shown
    private int getSpecialCount() {
        return !specialDonates.isEmpty() ? 1 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, 5 good deeds with donate-again entries give 5 + 1 + 1 = 7 rows, and without
        // those entries 6 rows.
        return items.size() + (getSpecialCount() + getAgainCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is the donate-again row only when that row exists. Otherwise position 1 falls
        // through to the first good deed, at index 1 - 1 = 0.
        if (getSpecialCount() > 0 && position == 0) {
            return 1;
        }
        else if (getAgainCount() > 0 && position == 1) {
            return 4;
        }
        else {
            // The deed's style string is turned into a HomeViewStyle with valueOf, and isTop picks
            // type 2 for the top layout or type 3 for the bottom layout.
            HomeViewStyle style = HomeViewStyle.valueOf(items.get(position - (getSpecialCount() + getAgainCount())).getStyle());
            return style.isTop() ? 2 : 3;
        }
    }

    /**
     * Holder whose item view is the top-style good deed layout itself, cast in the constructor.
     */
    static class TopStyleViewHolder extends RecyclerView.ViewHolder {

        private GoodDeedListItemTopStyleLayout layout;

        public TopStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (GoodDeedListItemTopStyleLayout) itemView;
        }

        static GoodDeedListItemTopStyleLayout getLayout(TopStyleViewHolder holder) {
            return holder.layout;
        }
    }

    static class BottomStyleViewHolder extends RecyclerView.ViewHolder {

        private GoodDeedListItemBottomStyleLayout layout;

        public BottomStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (GoodDeedListItemBottomStyleLayout) itemView;
        }

        static GoodDeedListItemBottomStyleLayout getLayout(BottomStyleViewHolder holder) {
            return holder.layout;
        }
    }

    static class SpecialDonatesViewHolder extends RecyclerView.ViewHolder {

        private GoodDeedListSpecialDonatesLayout layout;

        public SpecialDonatesViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (GoodDeedListSpecialDonatesLayout) itemView;
        }

        static GoodDeedListSpecialDonatesLayout getLayout(SpecialDonatesViewHolder holder) {
            return holder.layout;
        }
    }

    static class GoodDeedDonateAgainViewHolder extends RecyclerView.ViewHolder {

        private DonateAgainLayout layout;

        public GoodDeedDonateAgainViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DonateAgainLayout) itemView;
        }

        static DonateAgainLayout getLayout(GoodDeedDonateAgainViewHolder holder) {
            return holder.layout;
        }
    }
}
