/*
 * Describes fetching a printable orphan form: two ids fill the path, the reply is taken as raw
 * bytes rather than parsed text, and error messages are suppressed.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.ResponseFormat;

import org.sytanix.mobilbagis.model.response.GetOrphanFormTemplateResponse;

import app.model.ApiAction;

public class GetOrphanFormTemplateRequest extends BaseRequest {

    /**
     * Each key matches one token in getPath; orphanId comes first in the path, e.g. 7 and 3 give
     * account/sponsor/print/orphan/7/3.
     */
    public GetOrphanFormTemplateRequest (int orphanId, int designId) {
        this.addPathParameter(":orphanId", orphanId);
        this.addPathParameter(":designId", designId);
    }

    @Override
    public boolean isShowErrorResponseMessage() {
        return false;
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.GET_ORPHAN_FULL_FORM;
    }

    @Override
    public String getPath() {
        return "account/sponsor/print/orphan/:orphanId/:designId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetOrphanFormTemplateResponse.class;
    }

    /**
     * BYTE asks for the body as bytes, which suits binary content such as a printable form.
     */
    @Override
    public ResponseFormat getResponseFormat() {
        return ResponseFormat.BYTE;
    }
}
