/*
 * Read-only basket line whose amount and line count can be changed. getRealAmount derives the
 * share for one line.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;

public class BasketItem extends BaseEntity {
    @Getter
    private AccountCard AccountCard;
    @Getter
    private String Activity;
    @Getter
    private double Amount;
    @Getter
    private String ContentName;
    @Getter
    private String CorporateName;
    @Getter
    private String GroupName;
    @Getter
    private String Image;
    @Getter
    private int LineCount;
    @Getter
    private String LocalURL;
    @Getter
    private int OnlineID;
    @Getter
    private String Pool;
    @Getter
    private int ReferanceID;
    @Getter
    private String Source;
    @Getter
    private int SponsorID;

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    /**
     * Divides the total by the line count, e.g. Amount 90 with LineCount 3 gives 30. A LineCount
     * of 0 gives Infinity, or NaN when Amount is also 0.
     */
    public double getRealAmount() {
        return this.Amount / (double) LineCount;
    }

    public void setLineCount(int lineCount) {
        this.LineCount = lineCount;
    }
}
