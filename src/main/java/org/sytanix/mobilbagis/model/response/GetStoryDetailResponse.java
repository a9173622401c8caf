/*
 * Holds one story's header, author, date text, spot, content in raw and tag-rendered forms, an
 * image, and rendered location tags, each returned unchanged by its getter.
 */
package org.sytanix.mobilbagis.model.response;

public class GetStoryDetailResponse extends BaseResponse {
    private String Header;
    private String Author;
    /**
     * Kept as text; nothing in this class parses it.
     */
    private String Date;
    private String Spot;
    private String ContentTagRender;
    private String Content;
    private String Image;
    private String LocationTagRender;

    public String getAuthor() {
        return Author;
    }

    public String getContent() {
        return Content;
    }

    public String getContentTagRender() {
        return ContentTagRender;
    }

    public String getDate() {
        return Date;
    }

    public String getHeader() {
        return Header;
    }

    public String getImage() {
        return Image;
    }

    public String getLocationTagRender() {
        return LocationTagRender;
    }

    public String getSpot() {
        return Spot;
    }
}
