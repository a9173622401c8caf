package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.Country;

/**
 * The countries to pick from; getList never returns null.
 */
public class GetCountriesResponse extends BaseResponse {

    private List<Country> list;

    public List<Country> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }
}
