/*
 * Builds the request that adds a demand at "account/request/add/:typeId", carrying a module, a
 * request type and a message, with the reply read as an AddDemandResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.demand.AddDemandResponse;

import app.model.ApiAction;

public class AddDemandRequest extends BaseRequest {

    private int Module;

    public AddDemandRequest(int typeId) {
        // A typeId of 0 fills the placeholder with an empty string instead of "0"; for example, 3
        // fills it with 3.
        addPathParameter(":typeId", typeId == 0 ? "" : typeId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DEMAND_ADD;
    }

    public int getModule() {
        return Module;
    }

    @Override
    public String getPath() {
        return "account/request/add/:typeId";
    }

    @Override
    public Class<?> getResponseClass() {
        return AddDemandResponse.class;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setModule(int module) {
        Module = module;
    }

    public void setRequestType(int requestType) {
        RequestType = requestType;
    }

    /**
     * RequestType and Message are only written through their setters; no getter reads them here.
     */
    private int RequestType;
    private String Message;
}
