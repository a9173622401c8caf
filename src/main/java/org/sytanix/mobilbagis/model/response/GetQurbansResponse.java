/*
 * Holds a page of Qurban items and its Page data; a null list reads as an empty, unmodifiable
 * list.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.Page;
import org.sytanix.mobilbagis.model.entity.Qurban;

public class GetQurbansResponse extends BaseResponse {
    private List<Qurban> list;
    private Page page;

    public List<Qurban> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public Page getPage() {
        return page;
    }
}
