/*
 * Renders one tab in a donation tab list as an icon, a title and an indicator bar, and reports
 * taps on it. The constructor inflates the layout and binds the views, and `bind` then fills them
 * from a `TabInfo`. The selected state is fixed at bind time: a selected tab gets its own color as
 * icon tint, a translucent icon box and a colored indicator. Other tabs get a passive tint and
 * background. `onClick` forwards a tap to the listener only for a tab that was not selected when
 * it was last bound.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import util.DebugLog;
import util.DimenUtils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

public class DonationTabListItemLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Callback for taps on a tab that was not already selected. It receives the bound item and the
     * position given to `bind`.
     */
    public interface DonationTabListener {
        void onItemClick(GetTabInfoResponse.TabInfo item, int position);
    }

    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vIndicator)
    View vIndicator;
    /**
     * Pixel size used for both width and height when Picasso resizes the downloaded icon,
     * converted from 48 dp.
     */
    private int iconSize;

    private DonationTabListener listener;

    private GetTabInfoResponse.TabInfo tabInfo;
    /**
     * Snapshots from the last `bind`. Later changes to the `TabInfo` object are not seen until
     * `bind` runs again.
     */
    private int position;
    private boolean selected;
    private int iconPadding;

    public DonationTabListItemLayout(Context context, DonationTabListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_donation_tab_list_item, this);
        // Must follow the inflate call so that the ids it looks up already exist in this view's
        // children.
        ButterKnife.bind(this);
        this.listener = listener;

        llRoot.setOnClickListener(this);

        this.iconPadding = DimenUtils.dpToPx(context, 12);

        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.iconSize = DimenUtils.dpToPx(context, 48);
    }

    private void clearIconTint() {
        ImageViewCompat.setImageTintList(ivIcon, null);
    }

    /**
     * Takes a color resource id, not a color int, and resolves it through the context before
     * tinting.
     */
    private void setIconTint(int color) {
        int tintColor = ContextCompat.getColor(getContext(), color);
        ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(tintColor));
    }

    public void bind(GetTabInfoResponse.TabInfo info, int position) {
        tabInfo = info;
        this.position = position;

        selected = tabInfo.isSelected();

        tvTitle.setText(tabInfo.getName());

        Picasso.get()
                .load(ProjectSettings.IMAGE_BASE_URL + tabInfo.getIcon())
                .resize(iconSize, iconSize)
                .into(ivIcon);


        DebugLog.log("hop", "url : " + ProjectSettings.IMAGE_BASE_URL+tabInfo.getIcon());

        // `bind` can run again on the same view. Each branch therefore sets the indicator, tint
        // and icon background itself rather than relying on earlier state.
        if (tabInfo.isSelected()) {

            vIndicator.setVisibility(View.VISIBLE);

            // Removes any filter or tint left by an earlier bind, so only the tab color tint set
            // below applies.
            ivIcon.clearColorFilter();
            ivIcon.setColorFilter(null); // varsa eski boyayı sıfırlar
            clearIconTint();

            String color = tabInfo.getColor();
            // Expects a `#RRGGBB` string and prefixes alpha 29. For example, `#FF8800` becomes
            // `#29FF8800`, a faint version of the same color for the icon box. A null color throws
            // here, and an eight-digit color gives a string that `parseColor` rejects.
            String bg = "#29" + color.replace("#", "");

            ImageViewCompat.setImageTintList(
                    ivIcon,
                    android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(color))
            );

            int tabColor = android.graphics.Color.parseColor(color);

            int bgColor = android.graphics.Color.parseColor(bg);     // yüzde 16 olduğu için bunu kutuya veriyoruz

            ivIcon.setBackgroundResource(R.drawable.shape_category_rounded_transparent_icon_bg);
            // `mutate()` gives this view its own copy of the drawable state, so `setColor` does
            // not recolor other views using the same resource. Both backgrounds must be layer
            // lists holding a `GradientDrawable` with id `bgColor`, or the casts fail.
            android.graphics.drawable.LayerDrawable ld = (android.graphics.drawable.LayerDrawable) ivIcon.getBackground().mutate();
            ((android.graphics.drawable.GradientDrawable)
                    ld.findDrawableByLayerId(R.id.bgColor)).setColor(bgColor);

// vIndicator arka planına sekme rengini uygula
            android.graphics.drawable.LayerDrawable ld1 =
                    (android.graphics.drawable.LayerDrawable) vIndicator.getBackground().mutate();

            ((android.graphics.drawable.GradientDrawable)
                    ld1.findDrawableByLayerId(R.id.bgColor))
                    .setColor(tabColor);

        } else {
            // `INVISIBLE` rather than `GONE` keeps the indicator's space, so selected and
            // unselected tabs keep the same layout.
            vIndicator.setVisibility(View.INVISIBLE);

            setIconTint(R.color.passive_icon_tab);
            ivIcon.setBackgroundResource(R.drawable.shape_radius_passive);

        }

        // Reapplied after the background change because setting a background can replace the
        // view's padding with the drawable's own.
        ivIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    }

    @Override
    public void onClick(View v) {
        if (llRoot == v) {
            // Taps on the tab that was selected at bind time are ignored, as are all taps when no
            // listener was given.
            if (!selected && listener != null) {
                listener.onItemClick(tabInfo, this.position);
            }
        }
    }
}
