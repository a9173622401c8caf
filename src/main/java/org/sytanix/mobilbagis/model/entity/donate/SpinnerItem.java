package org.sytanix.mobilbagis.model.entity.donate;

import common.IdNameItem;

/**
 * A spinner row built on the client: a name with its ID. The empty constructor gives the "nothing
 * selected" item, with ID 0 and no name.
 */
public class SpinnerItem extends IdNameItem {
    private String name;
    private int id;

    public SpinnerItem() {
    }

    public SpinnerItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * These overrides let code that takes an IdNameItem read the id and name set here.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
