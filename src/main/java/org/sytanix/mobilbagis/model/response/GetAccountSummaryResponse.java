package org.sytanix.mobilbagis.model.response;

/**
 * Counts shown on the account screen: card orders, donations, sponsored orphans and qurban
 * proxies.
 */
public class GetAccountSummaryResponse extends BaseResponse {
    /**
     * A missing count reads as 0, the int default.
     */
    private int orders;
    private int donates;
    private int orphans;
    private int proxies;

    public int getOrders() {
        return orders;
    }

    public int getDonates() {
        return donates;
    }

    public int getOrphans() {
        return orphans;
    }

    public int getProxies() {
        return proxies;
    }
}
