/*
 * Renders one category tab after setTabInfo. The icon is fetched asynchronously by Picasso, while
 * the tint is applied to the view right away. A tap passes the last bound TabInfo to the listener,
 * which receives null if setTabInfo was never called.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

/**
 * One row of the donation category menu: the tab's icon, tinted with the tab colour, and its name.
 * Tapping the row reports the tab to the listener.
 */
public class CategoryTabLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private CategoryTabListener listener;
    /**
     * The last tab bound; onClick reports this value.
     */
    private GetTabInfoResponse.TabInfo tabInfo;

    public CategoryTabLayout(Context context, CategoryTabListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_category_tab, this);
        ButterKnife.bind(this);

        this.listener = listener;
        llRoot.setOnClickListener(this);
    }

    public void setTabInfo(GetTabInfoResponse.TabInfo tabInfo) {
        this.tabInfo = tabInfo;

        tvTitle.setText(tabInfo.getName());
        // The URL is the image base plus the tab's relative icon path. The transparent placeholder
        // shows while the icon loads.
        Picasso.get().load(ProjectSettings.IMAGE_BASE_URL + tabInfo.getIcon())
                .placeholder(R.color.transparent)
                .into(ivIcon);
        // Color.parseColor throws IllegalArgumentException if the tab's colour string cannot be
        // parsed. The tint sits on the ImageView, so it also covers the icon once it arrives.
        ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(Color.parseColor(tabInfo.getColor())));
    }

    @Override
    public void onClick(View v) {
        // A row without a listener ignores taps.
        if (llRoot == v && listener != null) {
            listener.onTabSelected(tabInfo);
        }
    }

    public interface CategoryTabListener {

        void onTabSelected(GetTabInfoResponse.TabInfo item);
    }
}
