/*
 * Describes a GET_DUMMY_DATAS call on dummy/getAll that carries a text and an id, overriding the
 * method type and sending its parameters as a query string.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import app.model.ApiAction;

public class GetDummyDatasRequest extends BaseRequest {

    private String dummyText;
    private int dummyId;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.GET_DUMMY_DATAS;
    }

    /**
     * Overrides the inherited method type with 0, the same code GetOneSignalNotificationsRequest
     * returns.
     */
    @Override
    public int getMethodType() {
        return 0;
    }

    /**
     * Parameters go into the query string instead of a body.
     */
    @Override
    public BodyType getParameterType() {
        return BodyType.QUERY_STRING;
    }

    @Override
    public String getPath() {
        return "dummy/getAll";
    }

    public void setDummyId(int dummyId) {
        this.dummyId = dummyId;
    }

    public void setDummyText(String dummyText) {
        this.dummyText = dummyText;
    }
}
