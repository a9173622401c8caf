package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.City;

/**
 * The cities of one country; getList never returns null.
 */
public class GetCitiesResponse extends BaseResponse {

    private List<City> list;

    public List<City> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }
}
