/*
 * Read-only ID and Name pair that extends BaseEntity and adds no logic of its own.
 */
package org.sytanix.mobilbagis.model.entity;

public class SupportType extends BaseEntity {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
