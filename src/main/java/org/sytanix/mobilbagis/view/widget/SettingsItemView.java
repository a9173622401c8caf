/*
 * Builds a settings row by inflating widget_setting_item into itself and binding its child views.
 * It then applies each XML attribute that was set to the arrow, divider, icon, icon margin, icon
 * background tint, title or value. Last, if a LinearLayout parent already exists, it overrides the
 * divider: it is shown unless this row is that parent's last child. Only setDividerVisible and
 * setValue are public, so only those two can change the row after construction.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DimenUtils;

import org.sytanix.mobilbagis.R;


import androidx.core.content.ContextCompat;

/**
 * A settings row showing an icon, a title, an optional value, an arrow and a divider.
 */

public class SettingsItemView extends LinearLayout {

    /**
     * These fields have package access because SettingsItemView_ViewBinding assigns them directly;
     * they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.cvIconBg)
    CardView cvIconBg;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    @BindView(R.id.vDivider)
    View vDivider;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.widget_setting_item, this);
        // Binding has to follow inflation, because each required id is looked up in the views
        // inflate just attached; every later step dereferences these fields.
        ButterKnife.bind(this);

        final Resources.Theme theme = context.getTheme();
        // a.getIndex returns positions in the R.styleable.SettingsItemView array, so cases 0 to 6
        // depend on that array's order. Reordering it silently remaps every attribute. Only
        // attributes actually set are visited.
        final TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    Drawable arrowDrawable = a.getDrawable(attr);
                    setArrowIcon(arrowDrawable);
                    break;
                case 1:
                    // The true default is used only when the attribute holds no boolean, since
                    // unset attributes are never visited.
                    setDividerVisible(a.getBoolean(attr, true));
                    break;
                case 2:
                    Drawable iconDrawable = a.getDrawable(attr);
                    setIcon(iconDrawable);
                    break;
                case 3:
                    // A single dimension sets all four icon margins; for example, 8dp at density 2
                    // becomes 16 pixels on every side, and the float is truncated by the int cast.
                    ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams());
                    int margin = (int) a.getDimension(attr, DimenUtils.dpToPx(context, layoutParams.getMarginStart()));
                    layoutParams.setMargins(margin, margin, margin, margin);
                    ivIcon.setLayoutParams(layoutParams);
                    break;
                case 4:
                    // The resolved id is passed to ContextCompat.getColor in setIconTint, so it
                    // has to name a color resource.
                    int iconTintId = a.getResourceId(attr, 0);
                    setIconTint(iconTintId);
                    break;
                case 5:
                    setTitle(a.getString(attr));
                    break;
                case 6:
                    setValue(a.getString(attr));
                    break;
            }
        }
        // The TypedArray is returned to the pool here and must not be read after this point.
        a.recycle();
        ViewParent parent = getParent();
        if (parent instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) parent;
            int childCount = linearLayout.getChildCount();
            // The index check runs after the attribute loop, so it wins over the divider
            // attribute: with 3 children, index 2 gives 2 < 2, false, which hides the divider,
            // while index 0 shows it.
            boolean showDivider = linearLayout.indexOfChild(this) < childCount - 1;
            setDividerVisible(showDivider);
        }
    }

    private void setArrowIcon(Drawable drawable) {
        this.ivArrowRight.setImageDrawable(drawable);
    }

    private void setIcon(Drawable drawable) {
        this.ivIcon.setImageDrawable(drawable);
        // The glyph is always tinted white; the row's colour comes from the card background that
        // setIconTint sets.
        this.ivIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
    }

    private void setIconTint(int iconTintId) {
        int iconTint = ContextCompat.getColor(getContext(), iconTintId);
        this.cvIconBg.setCardBackgroundColor(ColorStateList.valueOf(iconTint));
    }

    private void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDividerVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not change the
        // row height.
        this.vDivider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The value view is made visible on every call, including a null or empty string.
     */
    public void setValue(String value) {
        this.tvValue.setVisibility(View.VISIBLE);
        this.tvValue.setText(value);
    }
}
