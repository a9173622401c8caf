package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.District;

/**
 * The districts of one town; getList never returns null.
 */
public class GetDistrictsResponse extends BaseResponse {

    private List<District> list;

    public List<District> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }
}
