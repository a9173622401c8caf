package network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.ApiAction;
import app.request.ApiCallback;
import app.request.BodyType;
import app.request.ContentType;
import app.request.ResponseFormat;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Describes one call to the server: its action, path, method and reply class. app.request.ApiRequest
 * sends it; the reply goes to the sender.
 */
public abstract class ApiRequest {
    /**
     * Transient, so serializers that skip transient fields leave the path parameters and sender
     * out of the request.
     */
    private final transient Map<String, String> pathParameters = new LinkedHashMap<>();
    private transient ApiCallback sender;

    public abstract ApiAction getApiMethod();

    /** Relative to the API base URL; ":name" tokens are filled from the path parameters. */
    public abstract String getPath();

    /** Requests whose reply carries nothing more are read as a plain BaseResponse. */
    public Class<?> getResponseClass() {
        return BaseResponse.class;
    }

    /** Volley's method code: 0 GET, 1 POST. */
    public int getMethodType() {
        return 0;
    }

    public BodyType getParameterType() {
        return BodyType.QUERY_STRING;
    }

    public ResponseFormat getResponseFormat() {
        return ResponseFormat.JSON;
    }

    public ContentType getContentType() {
        return ContentType.of(getParameterType());
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public boolean isShowErrorResponseMessage() {
        return true;
    }

    public boolean isShowSuccessResponseMessage() {
        return true;
    }

    /**
     * Names are matched literally, so pass the token with its colon: ":id" with 42 turns
     * "users/:id" into "users/42". A null value becomes the text "null".
     */
    public void addPathParameter(String name, Object value) {
        pathParameters.put(name, String.valueOf(value));
    }

    public String getUrl() {
        String path = getPath();
        // Longer names first, so ":id" never eats the start of ":idx".
        List<String> names = new ArrayList<>(pathParameters.keySet());
        names.sort((a, b) -> b.length() - a.length());
        for (String name : names) {
            // replace swaps every occurrence of the token, not only the first.
            path = path.replace(name, pathParameters.get(name));
        }
        return ProjectSettings.resolve(path);
    }

    public ApiCallback getSender() {
        return sender;
    }

    public void setSender(ApiCallback sender) {
        this.sender = sender;
    }
}
