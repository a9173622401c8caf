/*
 * Holds a per-type donation summary: how many donations there are, their total amount and the type
 * as text and number.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;
import app.model.DonationType;

public class DonateTypeItem extends BaseEntity {
    @Getter
    private int count;
    private double total_amount;
    @Getter
    private String type;
    private int type_enum;

    public double getTotalAmount() {
        return this.total_amount;
    }

    public DonationType getTypeEnum() {
        return DonationType.valueOf(type_enum);
    }

    /**
     * Gives the raw number that getTypeEnum converts, for callers that need the int itself.
     */
    public int getTypeEnumInt() {
        return type_enum;
    }
}
