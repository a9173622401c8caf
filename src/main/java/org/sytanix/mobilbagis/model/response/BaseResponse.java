package org.sytanix.mobilbagis.model.response;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.request.BaseRequest;

/**
 * Base of every reply: whether the server did what was asked, and its message. The request that
 * was answered is attached on the client and stays there.
 */
public class BaseResponse implements Serializable {
    private boolean isSuccess;
    private boolean isError;
    private String message;

    /**
     * These fields are transient, so Java serialization skips the request and the byte data. They
     * are null in a deserialized copy.
     */
    private transient BaseRequest request;
    private transient byte[] byteData;

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    /** The server's message, or a general one when it sent none. */
    public String getErrorMessage(Context context) {
        return TextUtils.isEmpty(message) ? context.getString(R.string.api_error_message_default) : message;
    }

    /**
     * The cast is unchecked. Asking for the wrong request type fails with a ClassCastException at
     * the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseRequest> T getRequest() {
        return (T) request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    public byte[] getByteData() {
        return byteData;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }
}
