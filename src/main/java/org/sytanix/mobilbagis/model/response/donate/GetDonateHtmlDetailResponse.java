package org.sytanix.mobilbagis.model.response.donate;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.ActivityModel;
import org.sytanix.mobilbagis.model.entity.Pool;
import org.sytanix.mobilbagis.model.entity.SourceModel;
import org.sytanix.mobilbagis.model.entity.data.ProjectSupport;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * The full detail of one donation: the donation itself, its funding progress, and the sources,
 * activities (share types) and pools (regions) to choose from. The list getters never return
 * null.
 */
public class GetDonateHtmlDetailResponse extends BaseResponse {
    private Donation detail;
    private ProjectSupport projectsupport;
    private List<SourceModel> sources;
    private List<ActivityModel> activities;
    private List<Pool> pools;

    public Donation getDetail() {
        // Neither detail nor projectsupport is defaulted; both may be null.
        return detail;
    }

    public ProjectSupport getProjectsupport() {
        return projectsupport;
    }

    public List<SourceModel> getSources() {
        // Each list getter turns null into an immutable empty list, so callers can loop without a
        // null check but must not add to the result.
        return sources == null ? Collections.emptyList() : sources;
    }

    public List<ActivityModel> getActivities() {
        return activities == null ? Collections.emptyList() : activities;
    }

    public List<Pool> getPools() {
        return pools == null ? Collections.emptyList() : pools;
    }
}
