/*
 * Holds the School list, returning an unmodifiable empty list when none was set.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.School;

public class GetSchoolsResponse extends BaseResponse {
    private List<School> list;

    public List<School> getSchools() {
        return list == null ? Collections.emptyList() : list;
    }
}
