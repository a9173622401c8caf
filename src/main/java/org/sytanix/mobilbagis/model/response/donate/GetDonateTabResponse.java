package org.sytanix.mobilbagis.model.response.donate;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.donate.DonationTabEntity;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * The donation tabs, each with its donations; getTabs never returns null.
 */
public class GetDonateTabResponse extends BaseResponse {
    private List<DonationTabEntity> tabs;

    public List<DonationTabEntity> getTabs() {
        // Null becomes an immutable empty list, so a reply without tabs shows none.
        return tabs == null ? Collections.emptyList() : tabs;
    }
}
