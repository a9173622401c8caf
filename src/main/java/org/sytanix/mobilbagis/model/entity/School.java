/*
 * Exposes a school's ID and Name through the IdNameItem getters and returns the name from
 * toString, so list widgets show it directly.
 */
package org.sytanix.mobilbagis.model.entity;

import common.IdNameItem;

public class School extends IdNameItem {
    private int ID;
    private String Name;
    private SchoolType Type;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public String getName() {
        return Name;
    }

    public SchoolType getType() {
        return Type;
    }

    @Override
    public String toString() {
        return Name;
    }
}
