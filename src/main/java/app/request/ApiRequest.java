/*
 * Adapts a BaseRequest into a Volley request. The constructor copies the method, URL, response
 * class, response format and content type from it, turns its fields into string parameters by
 * reflection, and appends them URL-encoded to the URL. parseNetworkResponse turns the reply into
 * either a Gson-parsed object of the response class or a BaseResponse holding the raw bytes, and
 * deliverResponse hands that to the listener. collectParams must run before encodeUrl, because
 * encodeUrl reads the params map that collectParams fills.
 */
package app.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.model.ApiAction;
import util.DebugLog;
import org.sytanix.mobilbagis.helper.DigestHelper;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;

public class ApiRequest extends Request {

	private Class responseClass;

	private ResponseFormat responseFormat;
	private ApiAction apiMethod;
	private ContentType contentType;

	private Response.Listener listener;
	private Gson gson;

	private Map params;
	private Map headers;
	private String url;

	private DigestHelper helper;

	public ApiRequest(Context context, BaseRequest baseRequest, Map headers, Response.Listener listener, Response.ErrorListener error) {
		super(baseRequest.getMethodType(), baseRequest.getUrl(), error);

		responseClass = baseRequest.getResponseClass();
		responseFormat = baseRequest.getResponseFormat();
		apiMethod = baseRequest.getApiMethod();
		contentType = baseRequest.getContentType();

		// The caller's header map is copied, so adding Content-Type does not change it; a
		// Content-Type passed in is replaced by the request's own content type.
		this.headers = (headers != null) ? (new HashMap(headers)) : new HashMap();
		this.headers.put("Content-Type", contentType.getTypeName());
		this.listener = listener;
		this.gson = new GsonBuilder().disableHtmlEscaping().create();
		this.params = new HashMap();

		helper = DigestHelper.getInstance(context);

		collectParams(baseRequest);
		url = encodeUrl(baseRequest.getUrl());
	}

	/**
	 * Reads only fields declared on the concrete request class, not inherited ones. Transient
	 * fields, serialVersionUID and null values are skipped. Any reflection failure ends the loop
	 * and keeps the params gathered so far.
	 */
	private void collectParams(BaseRequest baseRequest) {
		try {
			Class<?> requestClass = baseRequest.getClass();
			Field[] fields = requestClass.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				if (Modifier.isTransient(field.getModifiers())) {
					continue;
				}
				String key = field.getName();
				Object obj = field.get(baseRequest);
				if (key.equals("serialVersionUID")) {
					continue;
				}
				if (obj != null) {
					params.put(key, obj.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends every param as key=value, with '?' before the first and '&' before the rest. For
	 * example, params a=1 and b="x y" on base give base?a=1&b=x+y, in HashMap iteration order.
	 * Keys and values can be cast to String because collectParams stores only strings.
	 */
	private String encodeUrl(String url) {

		if (params != null) {

			int paramSize = params.size();
			Map.Entry[] entries = (Map.Entry[]) this.params.entrySet().toArray(new Map.Entry[paramSize]);

			for (int idx = 0; idx < paramSize; idx++) {
				Map.Entry entry = entries[idx];
				try {
					String encodedKey = URLEncoder.encode((String) entry.getKey(), "utf-8");
					String encodedValue = URLEncoder.encode((String) entry.getValue(), "utf-8");

					if (idx == 0) {
						url = url + '?';
					} else {
						url = url + '&';
					}
					url = url + encodedKey + '=' + encodedValue;

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

		}

		return url;
	}

	@Override
	protected void deliverResponse(Object baseResponse) {
		listener.onResponse(baseResponse);
	}

	@Override
	public String getBodyContentType() {
		return contentType.getTypeName();
	}

	@Override
	public Map getHeaders() {
		return headers;
	}

	/**
	 * Returning null leaves Volley no form body to encode, so the parameters travel only in the
	 * query string.
	 */
	@Override
	protected Map getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse networkResponse) {
		try {
			Object responseObj;

			// Every other format, XML included, falls to the raw-byte branch.
			if (responseFormat == ResponseFormat.JSON) {

				String json = new String(networkResponse.data, "UTF-8");
				DebugLog.log("API response received: " + apiMethod + " " + json);
				responseObj = gson.fromJson(json, responseClass);
			} else {
				BaseResponse byteResponse = new BaseResponse();
				responseObj = byteResponse;
				byteResponse.setByteData(networkResponse.data);
			}

			return Response.success(responseObj, HttpHeaderParser.parseCacheHeaders(networkResponse));
		} catch (Exception e) {
			// Decoding or JSON mapping failures become a ParseError, which Volley reports to the
			// error listener.
			return Response.error(new ParseError(e));
		}
	}
}
