/*
 * Describes a call to the OneSignal notifications API rather than the app's own backend. The
 * constructor fills four tokens in an absolute URL, the request adds its own Authorization header,
 * uses method type 0 with query-string parameters, and turns off both success and error messages,
 * so the caller handles every outcome itself.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import java.util.HashMap;
import java.util.Map;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.response.GetOneSignalNotificationsResponse;

import app.model.ApiAction;

public class GetOneSignalNotificationsRequest extends BaseRequest {

    /**
     * The app id is read from a string resource through App.getInstance(); kind is always the
     * string "0", while limit and offset come from the caller, e.g. 20 and 40 for a third page of
     * 20.
     */
    public GetOneSignalNotificationsRequest(int limit, int offset) {
        this.addPathParameter(":app_id", App.getInstance().getString(R.string.one_signal_app_id));
        this.addPathParameter(":limit", limit);
        this.addPathParameter(":offset",offset);
        this.addPathParameter(":kind", "0");
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.GET_ONE_SIGNAL_NOTIFICATIONS;
    }

    /**
     * Builds a fresh map on each call holding only the Authorization entry, with a fixed value.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> headers = new HashMap<>();
        headers.put("Authorization", "YOUR_ONESIGNAL_REST_API_KEY");
        return headers;
    }

    @Override
    public int getMethodType() {
        return 0;
    }

    @Override
    public BodyType getParameterType() {
        return BodyType.QUERY_STRING;
    }

    /**
     * Unlike the other requests this is a full https URL; its four tokens must match the keys set
     * in the constructor.
     */
    @Override
    public String getPath() {
        return "https://api.onesignal.com/notifications?app_id=:app_id&limit=:limit&offset=:offset&kind=:kind";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetOneSignalNotificationsResponse.class;
    }

    /**
     * No error message is shown to the user for this call.
     */
    @Override
    public boolean isShowErrorResponseMessage() {
        return false;
    }

    /**
     * Success messages are suppressed too.
     */
    @Override
    public boolean isShowSuccessResponseMessage() {
        return false;
    }
}
