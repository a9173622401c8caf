package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.DonateTypeItem;

/**
 * The kinds of the account's donations, one row each on the categories screen; getList never
 * returns null.
 */
public class GetDonateTypesResponse extends BaseResponse {
    private List<DonateTypeItem> list;

    public List<DonateTypeItem> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }
}
