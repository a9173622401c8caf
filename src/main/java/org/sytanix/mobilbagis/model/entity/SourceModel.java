/*
 * Read-only ID and Name pair; unlike the other entities it does not extend BaseEntity.
 */
package org.sytanix.mobilbagis.model.entity;

public class SourceModel {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
