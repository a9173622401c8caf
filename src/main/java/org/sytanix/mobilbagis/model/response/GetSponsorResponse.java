package org.sytanix.mobilbagis.model.response;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.Page;
import org.sytanix.mobilbagis.model.entity.SponsorItem;

/**
 * getList may return null, unlike the list responses that fall back to an empty list.
 */
public class GetSponsorResponse extends BaseResponse {
    private List<SponsorItem> list;
    private Page page;

    public List<SponsorItem> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }
}
