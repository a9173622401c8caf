package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.Group;

/**
 * Donor groups whose names match the typed text; getTabs never returns null.
 */
public class GetDonateGroupsResponse extends BaseResponse {
    private List<Group> tabs;

    public List<Group> getTabs() {
        // When no group matched, this is an immutable empty list, so copy it before adding.
        return tabs == null ? Collections.emptyList() : tabs;
    }
}
