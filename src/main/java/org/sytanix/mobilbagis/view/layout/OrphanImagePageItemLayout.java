/*
 * Shows one gallery photo in a pager page, loads the full image from the server when the item has
 * none yet, and lets the user share it as a PNG. setItem must run before the view is attached.
 * Attaching registers this view with the host activity as an API callback and requests the photo,
 * and detaching unregisters it. A successful ORPHAN_PHOTO response stores the base64 image on the
 * item and decodes it into the image view. The share button writes the decoded bytes to a cache
 * file and offers it through a chooser.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.GalleryItem;
import org.sytanix.mobilbagis.model.request.GetOrphanPhotoRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetOrphanPhotoResponse;

import app.model.ApiAction;

import app.base.ResponseActivity;

import app.request.ApiCallback;

public class OrphanImagePageItemLayout extends RelativeLayout implements ApiCallback, View.OnClickListener {

	@BindView(R.id.ibShare)
	ImageView ibShare;
	@BindView(R.id.ivPhoto)
	ImageView ivPhoto;

	private ResponseActivity host;

	private GalleryItem item;

	public OrphanImagePageItemLayout(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.layout_orphan_image_page_item, this, true);
		ButterKnife.bind(this);

		// The context passed in must be a ResponseActivity, or this cast throws a
		// ClassCastException.
		host = (ResponseActivity) context;

		ibShare.setOnClickListener(this);

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Skips the request when the item already holds an image, so reattaching a page does not
	 * download it again. The request asks for the full photo rather than the thumbnail and carries
	 * the session's account id and token.
	 */
	private void requestPhoto(int thumbPhotoId) {

		if (item.hasImage())
			return;

		GetOrphanPhotoRequest orphanPhotoRequest = new GetOrphanPhotoRequest();

		orphanPhotoRequest.setAccountId(host.getSessionHelper().getAccountId());
		orphanPhotoRequest.setToken(host.getSessionHelper().getToken());

		orphanPhotoRequest.setOrphanid(item.getReferanceID());
		orphanPhotoRequest.setPhotoid(thumbPhotoId);
		orphanPhotoRequest.setThumbnail(false);

		orphanPhotoRequest.setSender(this);
		host.sendRequest(orphanPhotoRequest, false);
	}

	/**
	 * Shows the image right away only when the item already has it. Otherwise the image appears
	 * when the response arrives after attach.
	 */
	public void setItem(GalleryItem item) {
		this.item = item;

		if (item.hasImage()) {
			showImage();
		}
	}

	public void showImage() {
		// Decodes the base64 text to raw bytes and then to a Bitmap. BitmapFactory returns null
		// for bytes it cannot decode, which leaves the view empty.
		byte[] decodedString = Base64.decode(item.getImage64(), Base64.DEFAULT);
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		ivPhoto.setImageBitmap(decodedByte);
	}

	public void shareImage() {
		// Replaces the process-wide VM policy. On Android 12 and later it also turns on detection
		// of unsafe intent launches.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			builder.detectUnsafeIntentLaunch();
		}
		StrictMode.setVmPolicy(builder.build());

		File imageLocalPath = host.context.getExternalCacheDir();
		Uri contentUri = null;

		try {
			// createTempFile puts a unique part between the prefix (reference id plus current
			// time) and the .png suffix, inside the external cache directory.
			File imageFile = File.createTempFile(item.getReferanceID() + "_" + System.currentTimeMillis(), ".png", imageLocalPath);
			// Get a content URI for the file
			contentUri = FileProvider.getUriForFile(host, "org.sytanix.mobilbagis.provider", imageFile);

			// The URI is obtained before the bytes are written. If writing fails, the exception is
			// logged but contentUri is already set, so the chooser still opens for that file.
			FileOutputStream fos = new FileOutputStream(imageFile);
			fos.write(Base64.decode(item.getImage64(), Base64.DEFAULT));
			fos.close();

		} catch (IOException e) {
			DebugLog.log(e);
		}

		// contentUri stays null only when creating the file or the URI failed, and then nothing is
		// shared.
		if (contentUri != null) {
			Intent share = ShareCompat.IntentBuilder.from(host)
				.setStream(contentUri)
				.getIntent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("image/png");
			// Putting the URI in ClipData as well as in the stream extra lets the grant flags
			// below apply to it for the receiving app.
			share.setClipData(ClipData.newUri(host.context.getContentResolver(), "form", contentUri));
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			host.startActivity(Intent.createChooser(share, ""));
		}
	}

	@Override
	public void onResponse(ApiAction apiAction, BaseResponse baseResponse, boolean isSuccessful) {
		// Failed responses and other actions are ignored, so the image view stays as it was.
		if (apiAction == ApiAction.ORPHAN_PHOTO) {
			if (isSuccessful) {
				GetOrphanPhotoResponse orphanPhotoResponse = (GetOrphanPhotoResponse) baseResponse;
				item.setImage64(orphanPhotoResponse.getPhoto());
				showImage();
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// item must already be set by setItem, because item.getId() is read here. The callback is
		// registered before the request is sent.
		if (host != null) {
			host.addApiCallback(this);
			requestPhoto(item.getId());
		}
	}

	@Override
	public void onClick(View v) {
		if (ibShare == v) {
			// Until the photo has arrived there is nothing to share, so taps are ignored.
			if (item.hasImage()) {
				shareImage();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Undoes the registration made in onAttachedToWindow.
		if (host != null)
			host.removeApiCallback(this);
	}
}
