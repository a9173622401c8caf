/*
 * Id-name item for a town, as built by Profile.getTown from the stored id and name.
 */
package org.sytanix.mobilbagis.model.entity;

import common.IdNameItem;

public class Town extends IdNameItem {
    private int ID;
    private String Name;

    public Town(int id, String name) {
        ID = id;
        Name = name;
    }

    /**
     * Compares only ID, so two towns with the same id but different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Town town = (Town) o;
        return ID == town.ID;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public String getName() {
        return Name;
    }
}
