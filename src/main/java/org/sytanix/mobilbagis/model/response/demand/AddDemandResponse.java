package org.sytanix.mobilbagis.model.response.demand;

import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Reply to a new support request; adds nothing beyond the base response fields.
 */
public class AddDemandResponse extends BaseResponse {
}
