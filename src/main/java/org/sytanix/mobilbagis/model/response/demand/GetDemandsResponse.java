/*
 * Wraps the support-request list reply on top of the base success and message fields.
 */
package org.sytanix.mobilbagis.model.response.demand;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.Demand;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * The account's support requests; getList never returns null.
 */
public class GetDemandsResponse extends BaseResponse {
    private List<Demand> list;

    public List<Demand> getList() {
        // The empty fallback is immutable, so callers must not add to the result when the server
        // sent no list.
        return list == null ? Collections.emptyList() : list;
    }
}
