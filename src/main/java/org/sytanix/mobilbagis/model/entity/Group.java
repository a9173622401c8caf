package org.sytanix.mobilbagis.model.entity;

/**
 * A donor group that a donation can be made in the name of; the group name field suggests these.
 */
public class Group extends BaseEntity {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * The name, which the group name drop-down shows.
     */
    @Override
    public String toString() {
        // The drop-down text comes from this method, so changing it changes what the list shows.
        return Name;
    }
}
