/*
 * Holds one orphan's profile fields and turns the array of gallery photo ids into GalleryItem
 * objects tied to a reference id the caller passes in.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.GalleryItem;

public class GetOrphanDetailResponse extends BaseResponse {

    private String File;
    private String Name;
    private String Nationality;
    private String Living;
    private String FatherLive;
    private String Gender;
    private String BirthDate;

    private String InfoText;
    private int ProfilePhotoID;
    /**
     * Raw photo ids, exposed only after getPhotoGallery converts them.
     */
    private int[] PhotoGallery;

    public int getProfilePhotoID() {
        return ProfilePhotoID;
    }

    /**
     * Builds a new list on each call, with one GalleryItem per id in array order, each tagged with
     * referenceID; ids {4, 9} with reference 7 give items (4, 7) and (9, 7). The loop needs
     * PhotoGallery to be non-null.
     */
    public List<GalleryItem> getPhotoGallery(int referenceID) {
        List<GalleryItem> list = new ArrayList<>();
        for (int id : PhotoGallery) {
            GalleryItem item = new GalleryItem();
            item.setId(id);
            item.setReferenceID(referenceID);
            list.add(item);
        }
        return list;
    }

    public String getName() {
        return Name;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getLiving() {
        return Living;
    }

    public String getFatherLive() {
        return FatherLive;
    }

    public String getGender() {
        return Gender;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getFile() {
        return File;
    }

    public String getInfoText() {
        return InfoText;
    }
}
