package org.sytanix.mobilbagis.model.response.demand;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.SupportTypeGroup;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Reply to the support request types call: the types grouped by module; getList never returns
 * null.
 */
public class GetDemandTypesResponse extends BaseResponse {
    private List<SupportTypeGroup> list;

    public List<SupportTypeGroup> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }
}
