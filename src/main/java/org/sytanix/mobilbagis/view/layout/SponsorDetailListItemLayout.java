/*
 * List row for a sponsored orphan: name, nationality and a thumbnail photo fetched on demand
 * through the hosting ResponseActivity. The row registers as an API callback while attached to a
 * window and unregisters on detach. bindOrphan either shows a stored Base64 photo or sends one
 * thumbnail request, and requestedOrphan marks that request as in flight. A reply saves the photo
 * on the orphan it was requested for and draws it only if the row still shows that orphan. If the
 * row was rebound meanwhile, a new request is sent for the current orphan.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.request.ApiCallback;

import app.listener.ItemClickListener;

import app.base.ResponseActivity;
import app.model.ApiAction;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.OrphanItem;
import org.sytanix.mobilbagis.model.request.GetOrphanPhotoRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetOrphanPhotoResponse;

public class SponsorDetailListItemLayout extends RelativeLayout implements View.OnClickListener, ApiCallback {

    public SponsorDetailListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_sponsorship_detail_item, this);
        ButterKnife.bind(this);
        // The context must be a ResponseActivity; it supplies the session token, the account id
        // and the request sending.
        this.host =(ResponseActivity) context;
        this.listener = listener;
        this.cvRow.setOnClickListener(this);
    }
    private ResponseActivity host;
    @BindView(R.id.cvRow)
    CardView cvRow;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvName;
    @BindView(R.id.tvDesc)
    TextView tvNationality;
    private OrphanItem requestedOrphan;

    /**
     * The photo string is stored on the orphan it was requested for before decoding, so a later
     * bind of the same item sees hasImage and skips another request.
     */
    private void onPhotoResponse(OrphanItem requested, BaseResponse response){
        final GetOrphanPhotoResponse photoRes = (GetOrphanPhotoResponse) response;
        requested.setImageBase64(photoRes.getPhoto());
        // A row rebound to another orphan while waiting keeps the photo on the old item but does
        // not draw it here.
        if(requested != this.orphan){
            return;
        }
        byte[] decodedString = Base64.decode(photoRes.getPhoto(), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image, and setImageBitmap(null)
        // then leaves the row blank.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ivImage.setImageBitmap(decodedByte);
    }

    private void getOrphanPhoto(){
        // Only one request per row is in flight; a rebind during it is handled when the reply
        // reaches onResponse.
        if(this.requestedOrphan != null){
            return;
        }
        // Remembers which orphan the reply belongs to, since this.orphan may change before it
        // arrives.
        this.requestedOrphan = this.orphan;
        final GetOrphanPhotoRequest request = new GetOrphanPhotoRequest();
        request.setToken(this.host.getSessionHelper().getToken());
        request.setAccountId(this.host.getSessionHelper().getAccountId());
        request.setOrphanid(this.orphan.getReferanceID());
        request.setThumbnail(true);
        request.setPhotoid(0);
        request.setSender(this);
        this.host.sendRequest(request, false);

    }
    private OrphanItem orphan;
    public void bindOrphan(OrphanItem orphan){
        this.orphan = orphan;
        this.tvName.setText(orphan.getName());
        this.tvNationality.setText(this.orphan.getNationality());
        // The photo is requested only when the item has no image yet; until the reply arrives the
        // row shows none. A photo that came earlier is shown from the item.
        if(!this.orphan.hasImage()){
            ivImage.setImageDrawable(null);
            getOrphanPhoto();
        } else {
            // The stored string is decoded again on every bind; the bitmap itself is not kept.
            byte[] decodedString = Base64.decode(this.orphan.getImageBase64(), Base64.DEFAULT);
            ivImage.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
        }
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Only the action is checked, so any ORPHAN_PHOTO reply delivered to this row is taken as
        // the answer to its pending request.
        if(ApiAction.ORPHAN_PHOTO == action){
            final OrphanItem requested = this.requestedOrphan;
            // Cleared before anything else so that a failed reply also frees the slot and the
            // follow-up request below is not blocked.
            this.requestedOrphan = null;
            if(success){
                onPhotoResponse(requested, response);
            }
            // Example: bound to A, request sent, rebound to B; the reply stores A's photo, then
            // B's request goes out. A failed reply for the orphan still shown is not retried.
            if(requested != this.orphan && !this.orphan.hasImage()){
                getOrphanPhoto();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach keeps the activity from calling rows that
        // have left the window.
        if(this.host != null) {
            this.host.addApiCallback(this);
        }
    }
    private ItemClickListener listener;

    @Override
    public void onClick(View v) {
        if(this.cvRow == v){
            // Passes the bound orphan, or null if the row was never bound.
            this.listener.onItemClick(orphan);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.host != null) {
            this.host.removeApiCallback(this);
        }
    }
}
