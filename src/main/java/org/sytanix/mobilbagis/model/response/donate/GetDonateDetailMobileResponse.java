package org.sytanix.mobilbagis.model.response.donate;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * The mobile detail of one donation: a header text and its online prices. getOnlinePrices never
 * returns null.
 */
public class GetDonateDetailMobileResponse extends BaseResponse {
    private String header;
    private List<Donation.OnlinePrice> onlinePrices;

    public String getHeader() {
        // May be null; only the price list is defaulted.
        return header;
    }

    public List<Donation.OnlinePrice> getOnlinePrices() {
        // Null becomes the shared empty list, which rejects changes, so copy it before adding
        // prices.
        return onlinePrices == null ? Collections.emptyList() : onlinePrices;
    }
}
