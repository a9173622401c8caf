package org.sytanix.mobilbagis.model.response;

/**
 * The number of lines in the basket, for the badge on the basket tab.
 */
public class GetBasketSummaryResponse extends BaseResponse {
    /**
     * A missing count reads as 0.
     */
    private int BasketLineCount;

    public int getBasketLineCount() {
        return BasketLineCount;
    }
}
