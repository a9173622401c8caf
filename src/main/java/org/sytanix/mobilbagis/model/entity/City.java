/*
 * Holds a city as an ID and name pair for IdNameItem-based lists, with equality decided by ID
 * alone.
 */
package org.sytanix.mobilbagis.model.entity;

import common.IdNameItem;

public class City extends IdNameItem {
    private int ID;
    private String Name;

    public City(int id, String name) {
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
     * Name is ignored, so two cities with the same ID but different names are equal; objects of
     * any other class, subclasses included, are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        City city = (City) o;

        return ID == city.ID;
    }
}
