/*
 * Holds a country as an ID and name pair for IdNameItem-based lists, with equality decided by ID
 * alone.
 */
package org.sytanix.mobilbagis.model.entity;

import common.IdNameItem;

public class Country extends IdNameItem {
    private int ID;
    private String Name;

    public Country(int id, String name) {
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
     * Name is ignored, so two countries sharing an ID are equal; getClass is compared, so a
     * subclass instance is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;

        return ID == country.ID;
    }
}
