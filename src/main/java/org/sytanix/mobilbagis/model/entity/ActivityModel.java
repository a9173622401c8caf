/*
 * Holds an activity record whose name and ID are exposed only as a spinner entry.
 */
package org.sytanix.mobilbagis.model.entity;

import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;

public class ActivityModel extends BaseEntity {
    private int ID;
    private String Name;
    private double Price;
    private double USDPrice;
    private int SpecificType;

    /**
     * Builds a new SpinnerItem each call, with the name as label and ID as value.
     */
    public SpinnerItem getSpinnerItem(){
        return new SpinnerItem(this.Name ,this.ID);
    }
}
