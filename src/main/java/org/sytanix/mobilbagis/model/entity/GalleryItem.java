/*
 * Holds one gallery image by ID and reference ID, with its content as Base64 text that can be set
 * later.
 */
package org.sytanix.mobilbagis.model.entity;

import android.text.TextUtils;

import lombok.Getter;

public class GalleryItem extends BaseEntity {

    @Getter
    private int id;
    private int ReferenceID;
    @Getter
    private String image64;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the ReferenceID field despite the spelling of its name.
     */
    public int getReferanceID() {
        return this.ReferenceID;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either counts as having no
     * image.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(image64);
    }

    public void setImage64(String data) {
        image64 = data;
    }

    public void setReferenceID(int referanceID) {
        this.ReferenceID = referanceID;
    }
}
