/*
 * Holds an orphan pool with its ID, name and orphan count, and can be shown as a spinner entry.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;
import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;

public class Pool extends BaseEntity {

    @Getter
    private int ID;
    @Getter
    private String Name;
    @Getter
    private int OrphanCount;

    /**
     * Returns a new SpinnerItem labelled with the pool name and carrying its ID.
     */
    public SpinnerItem getSpinnerItem() {
        return new SpinnerItem(Name, ID);
    }
}
