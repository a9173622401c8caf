/*
 * Read-only ID and Name pair for a user, with no other account data.
 */
package org.sytanix.mobilbagis.model.entity.data;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

public class User extends BaseEntity {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
