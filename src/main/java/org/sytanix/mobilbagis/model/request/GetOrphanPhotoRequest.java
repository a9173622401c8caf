/*
 * Describes the orphan photo call on account/orphan/photo/, holding an orphan id, a photo id and a
 * thumbnail flag set through setters, with a GetOrphanPhotoResponse reply.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetOrphanPhotoResponse;

import app.model.ApiAction;

public class GetOrphanPhotoRequest extends BaseRequest {

    private int orphanid;
    private int photoid;
    private boolean thumbnail;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.ORPHAN_PHOTO;
    }

    @Override
    public String getPath() {
        // The path has no tokens, so the ids held in the fields do not become path segments.
        return "account/orphan/photo/";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetOrphanPhotoResponse.class;
    }

    public void setOrphanid(int orphanid) {
        this.orphanid = orphanid;
    }

    public void setPhotoid(int photoid) {
        this.photoid = photoid;
    }

    public void setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
    }
}
