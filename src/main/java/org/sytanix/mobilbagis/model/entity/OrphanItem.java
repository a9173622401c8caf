/*
 * Holds an orphan's name, country, nationality and reference ID, plus a settable sponsor ID and
 * Base64 image.
 */
package org.sytanix.mobilbagis.model.entity;

import android.text.TextUtils;

import lombok.Getter;
import lombok.Setter;

public class OrphanItem extends BaseEntity {
    @Getter
    private String Country;
    @Getter
    private String Name;
    @Getter
    private String Nationality;
    @Getter
    private int ReferanceID;
    @Setter
    @Getter
    private String imageBase64;
    @Getter
    @Setter
    private int sponsorId;

    /**
     * True only when the Base64 text is neither null nor empty.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(imageBase64);
    }
}
