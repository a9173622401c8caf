/*
 * Id-name item whose string ID holds one integer or two integers joined by a hyphen, such as
 * "12-3". getId returns the first part, and getIdTwo returns the second or -1 when there is only
 * one; getFullTextId returns the raw string.
 */
package org.sytanix.mobilbagis.model.entity;

import common.IdNameItem;

public class Type extends IdNameItem {
    private String ID;
    private String Name;
    private boolean UseClassroom;

    public Type(String id, String name) {
        ID = id;
        Name = name;
    }

    public String getFullTextId() {
        return ID;
    }

    @Override
    public int getId() {
        // A first part that is not an integer throws NumberFormatException, and a null ID throws
        // NullPointerException.
        String[] idArray = ID.split("-");
        return Integer.parseInt(idArray[0]);
    }

    public int getIdTwo() {
        String[] idArray = ID.split("-");
        if (idArray.length == 2)
            return Integer.parseInt(idArray[1]);
        return -1;
    }

    @Override
    public String getName() {
        return Name;
    }

    public boolean isUseClassroom() {
        return UseClassroom;
    }

    @Override
    public String toString() {
        return "Type{" +
                "ID='" + ID + '\'' +
                ", Name='" + Name + '\'' +
                ", UseClassroom=" + UseClassroom +
                '}';
    }
}
