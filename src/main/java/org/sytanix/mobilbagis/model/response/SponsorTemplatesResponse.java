/*
 * Holds FormDesign templates; a null list and an empty list both read as the shared unmodifiable
 * empty list.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.FormDesign;

public class SponsorTemplatesResponse extends BaseResponse {
    private List<FormDesign> list;

    public List<FormDesign> getList() {
        if (list == null || list.isEmpty())
            return Collections.emptyList();

        return list;
    }
}
