/*
 * Fills a spinner's closed view and its drop-down rows from one list of IdNameItem, relabelling
 * the TextView that ArrayAdapter has inflated or reused for each row. Both getView and
 * getDropDownView go through label, so the placeholder and real-name options act on both views
 * alike.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import common.IdNameItem;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SponsorItem;

/**
 * Spinner rows of id-and-name items. With a placeholder, the first row is a prompt; with real
 * names, a sponsor row shows its own name instead of its number and orphan count.
 */
public class SpinnerAdapter extends ArrayAdapter<IdNameItem> {

    private boolean placeholder;
    /**
     * Read only for SponsorItem rows, and no constructor sets it; it is set through
     * setDisplayOptions.
     */
    private boolean realName;

    public SpinnerAdapter(Context context, List items) {
        this(context, items, false);
    }

    public SpinnerAdapter(Context context, List items, boolean placeholder) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.placeholder = placeholder;
    }

    /**
     * This does not call notifyDataSetChanged, so rows already on screen keep their text until the
     * spinner asks for them again.
     */
    public void setDisplayOptions(boolean placeholder, boolean realName) {
        this.placeholder = placeholder;
        this.realName = realName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        IdNameItem item = getItem(position);
        String text;
        // Position 0 shows the hint string whatever item is stored there, so with a placeholder
        // the first list entry stands in for the prompt.
        if (placeholder && position == 0) {
            text = getContext().getString(R.string.spinner_select_hint);
        } else if (realName && item instanceof SponsorItem) {
            text = ((SponsorItem) item).getRealName();
        } else {
            text = item.getName();
        }
        ((TextView) view).setText(text);
        return view;
    }
}
