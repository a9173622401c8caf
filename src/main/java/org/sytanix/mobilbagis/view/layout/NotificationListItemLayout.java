/*
 * Renders one notification row with its title, text, queued date and image, and forwards taps on
 * the row to an ItemClickListener. The constructor inflates and binds the layout. bindNotification
 * then fills the views and keeps the notification that a later tap passes on.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import app.listener.ItemClickListener;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.OneSignalNotification;

public class NotificationListItemLayout extends RelativeLayout implements View.OnClickListener {

	@BindView(R.id.ivIcon)
	ImageView ivIcon;
	@BindView(R.id.llRow)
	LinearLayout llRow;
	@BindView(R.id.tvDate)
	TextView tvDate;
	@BindView(R.id.tvDesc)
	TextView tvDesc;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	/**
	 * Called without a null check, so the listener given to the constructor must not be null.
	 */
	private ItemClickListener listener;

	private OneSignalNotification notification;

	public NotificationListItemLayout(Context context, ItemClickListener listener) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.layout_notification_item, this);
		ButterKnife.bind(this);

		this.listener = listener;

		llRow.setOnClickListener(this);
	}

	public void bindNotification(OneSignalNotification notification) {
		this.notification = notification;

		tvTitle.setText(notification.getHeading());
		tvDesc.setText(notification.getContent());
		tvDate.setText(notification.getQueuedAtDateString());
		// The white placeholder shows until Picasso has loaded the image into the icon.
		Picasso.get().load(notification.getGlobalImage()).placeholder(R.color.white).into(ivIcon);
	}

	@Override
	public void onClick(View view) {
		if (llRow == view) {
			// If bindNotification has not run yet, notification is still null and null is passed
			// to the listener.
			listener.onItemClick(notification);
		}
	}
}
