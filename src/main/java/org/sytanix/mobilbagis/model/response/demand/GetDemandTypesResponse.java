package org.sytanix.mobilbagis.model.response.demand;

import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Reply to the support request types call; nothing reads more than the base response fields.
 */
public class GetDemandTypesResponse extends BaseResponse {
}
