/*
 * Holds one detail record whose only accessors read the HTML content and the tab id. Nothing in
 * the class assigns its private fields, so they can only receive values from outside through
 * reflection, for example a JSON mapper.
 */
package org.sytanix.mobilbagis.model;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

public class DonateInfoDetail extends BaseEntity {
    private int ActivityID;
    private String ContentImageLink;
    private String ContentName;
    private String ContentSpot;
    private boolean GetSponsorship;
    private double GlobalPrice;
    private String GlobalURL;
    private String HTMLContent;
    private int ID;
    private String ImageLink;
    private boolean IsSponsorship;
    private double LocalPrice;
    private String LocalURL;
    private int Mobile;
    private String MobileCoverLink;
    private String MobileImageLink;
    private int PoolID;
    private boolean PriceReadonly;
    private int ProjectID;
    private int Sort;
    private int TabID;
    private String VideoCover;
    private String VideoScript;
    private String VideoTitle;

    public String getHTMLContent() {
        return HTMLContent;
    }

    public int getTabID() {
        return TabID;
    }
}
