package app.request;

import app.model.ApiAction;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/** Receives the reply of a request that it sent. */
public interface ApiCallback {
	/**
	 * A failed call still arrives with a non-null response, and success is that response's
	 * isSuccess.
	 */
	void onResponse(ApiAction action, BaseResponse response, boolean success);
}
