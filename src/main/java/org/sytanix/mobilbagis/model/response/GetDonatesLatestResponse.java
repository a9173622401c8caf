package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.DonateAgain;

/**
 * The account's latest donations, offered to be made again; getList never returns null.
 */
public class GetDonatesLatestResponse extends BaseResponse {
    private List<DonateAgain> list;

    public List<DonateAgain> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }
}
