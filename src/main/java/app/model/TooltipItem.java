/*
 * Lists fixed tooltip entries, each tying a drawable resource id to a title and a description
 * string resource id for one page of a tooltip dialog. The constructor sets the values once and
 * the getters only read them, so each constant's resource ids are the whole link from an entry to
 * its content.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum TooltipItem {
    TOOLTIP_1(R.drawable.checkmark_circle_fill, R.string.tooltip_dialog_page1_title, R.string.tooltip_dialog_page1_description),
    TOOLTIP_2(R.drawable.heart_fill, R.string.tooltip_dialog_page2_title, R.string.tooltip_dialog_page2_description),
    TOOLTIP_3(R.drawable.headphones, R.string.tooltip_dialog_page3_title, R.string.tooltip_dialog_page3_description),
    TOOLTIP_4(R.drawable.creditcard_fill, R.string.tooltip_dialog_page4_title, R.string.tooltip_dialog_page4_description),
    /**
     * Entries 1 and 5 to 8 reuse the same checkmark icon; only their title and description strings
     * differ.
     */
    TOOLTIP_5(R.drawable.checkmark_circle_fill, R.string.tooltip_dialog_page5_title, R.string.tooltip_dialog_page5_description),
    TOOLTIP_6(R.drawable.checkmark_circle_fill, R.string.tooltip_dialog_page6_title, R.string.tooltip_dialog_page6_description),
    TOOLTIP_7(R.drawable.checkmark_circle_fill, R.string.tooltip_dialog_page7_title, R.string.tooltip_dialog_page7_description),
    TOOLTIP_8(R.drawable.checkmark_circle_fill, R.string.tooltip_dialog_page8_title, R.string.tooltip_dialog_page8_description);

    private int iconResId;
    private int titleResId;
    private int descResId;

    TooltipItem(int iconResId, int titleResId, int descResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descResId = descResId;
    }

    public int getDescResId() {
        return descResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
