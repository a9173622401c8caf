/*
 * Holds a district as an ID and name pair for IdNameItem-based lists, with equality decided by ID
 * alone.
 */
package org.sytanix.mobilbagis.model.entity;

import common.IdNameItem;

public class District extends IdNameItem {
    private int ID;
    private String Name;

    public District(int id, String name) {
        this.ID = id;
        this.Name = name;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public String getName() {
        return Name;
    }

    /**
     * Names are not compared, so equal IDs mean equal districts; only objects of exactly this
     * class can match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        District district = (District) o;

        return ID == district.ID;
    }
}
