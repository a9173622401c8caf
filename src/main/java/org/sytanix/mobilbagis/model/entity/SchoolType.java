/*
 * Read-only school type with its ID and Name and the CampaignID it is linked to.
 */
package org.sytanix.mobilbagis.model.entity;

public class SchoolType extends BaseEntity {
    private int CampaignID;
    private int ID;
    private String Name;

    public int getCampaignID() {
        return CampaignID;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
