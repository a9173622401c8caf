/*
 * Holds one page of SmsDonation items and its Page data; a null list reads as an empty,
 * unmodifiable list.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.Page;
import org.sytanix.mobilbagis.model.entity.SmsDonation;

public class GetSmsDonationsResponse extends BaseResponse {
    private List<SmsDonation> list;
    private Page page;

    public List<SmsDonation> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public Page getPage() {
        return page;
    }
}
