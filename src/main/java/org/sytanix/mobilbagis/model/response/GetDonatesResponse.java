package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.ActionItem;
import org.sytanix.mobilbagis.model.entity.Page;

/**
 * One page of the account's donations; getList never returns null, page may be null.
 */
public class GetDonatesResponse extends BaseResponse {
    private List<ActionItem> list;
    private Page page;

    public List<ActionItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public Page getPage() {
        // This may be null when the reply has no page, so check it before reading.
        return page;
    }
}
