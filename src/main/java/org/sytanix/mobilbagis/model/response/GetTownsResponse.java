/*
 * Holds a Town list; getList returns the field as it is, which may be null.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.Town;

public class GetTownsResponse extends BaseResponse {

    private List<Town> list;

    public List<Town> getList() {
        return list;
    }
}
