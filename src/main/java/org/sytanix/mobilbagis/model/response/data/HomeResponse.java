package org.sytanix.mobilbagis.model.response.data;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * One page of home cards and the path of the header image; getList never returns null.
 */
public class HomeResponse extends BaseResponse {
    private List<GoodDeed> list;
    private String header;

    public List<GoodDeed> getList() {
        // When none came, this is an immutable empty list.
        return list == null ? Collections.emptyList() : list;
    }

    public String getHeader() {
        // This holds a path, not a full URL, and it may be null.
        return header;
    }
}
