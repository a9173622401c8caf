/*
 * Exercises ApiRequest, which wraps a model request for Volley. The tests check how the request's
 * own fields become the URL path and query, and how the session token and content type go into the
 * headers. They also check that reply bytes are parsed into the matching response type, or turned
 * into a ParseError when they are not JSON.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.model.request.DeleteBasketItemRequest;
import org.sytanix.mobilbagis.model.request.GetDonatesRequest;
import org.sytanix.mobilbagis.model.response.GetDonatesResponse;

public class ApiRequestTest extends AppTestBase {

    private static ApiRequest wrap(org.sytanix.mobilbagis.model.request.BaseRequest request) {
        // Passes the request's own headers and listeners that do nothing, so a test inspects the
        // request without sending it.
        return new ApiRequest(RuntimeEnvironment.getApplication(), request, request.getHeaders(), response -> { }, error -> { });
    }

    @Test
    public void declaredFieldsGoToTheQueryAndTheSessionToTheHeaders() {
        GetDonatesRequest request = new GetDonatesRequest();
        request.setPage(2);
        request.setActionType(5);
        request.setToken("t-1");
        ApiRequest apiRequest = wrap(request);

        Uri url = Uri.parse(apiRequest.getUrl());
        assertTrue(url.getPath().endsWith("/account/donates/all"));
        assertEquals("2", url.getQueryParameter("page"));
        // Query keys come out in lower case: the value set through setActionType(5) is read back
        // as actiontype=5.
        assertEquals("5", url.getQueryParameter("actiontype"));
        // Fields inherited from BaseRequest stay out of the query.
        assertEquals(null, url.getQueryParameter("token"));
        // The token set on the request travels only as a header, never in the query.
        assertEquals("t-1", apiRequest.getHeaders().get("token"));
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", apiRequest.getHeaders().get("Content-Type"));
    }

    @Test
    public void transientAndNullFieldsAreLeftOutAndPathParametersFilled() {
        DeleteBasketItemRequest request = new DeleteBasketItemRequest(42);
        ApiRequest apiRequest = wrap(request);

        Uri url = Uri.parse(apiRequest.getUrl());
        // The constructor argument 42 is placed into the path instead of the query.
        assertTrue(url.getPath().endsWith("/donate/basket/remove/42"));
        // basketKey is null and basket is transient.
        assertTrue(url.getQueryParameterNames().isEmpty());
        // Volley's Request.Method.POST has the value 1.
        assertEquals(1, apiRequest.getMethod());
    }

    @Test
    public void aJsonReplyIsParsedIntoTheResponseClass() {
        ApiRequest apiRequest = wrap(new GetDonatesRequest());
        String json = "{\"isSuccess\":true,\"list\":[{}],\"page\":{\"current\":1,\"total\":3}}";
        // parseNetworkResponse is called directly with status 200, the JSON bytes, notModified
        // false, a network time of 0 and no headers, so no network is involved.
        Response<?> response = apiRequest.parseNetworkResponse(
                new NetworkResponse(200, json.getBytes(StandardCharsets.UTF_8), false, 0, new java.util.ArrayList<>()));

        GetDonatesResponse parsed = (GetDonatesResponse) response.result;
        assertTrue(parsed.isSuccess());
        assertEquals(1, parsed.getList().size());
        // The nested page object is mapped as well: total 3 comes from "page":{"total":3}.
        assertEquals(3, parsed.getPage().getTotal());
    }

    @Test
    public void aBrokenReplyBecomesAParseError() {
        ApiRequest apiRequest = wrap(new GetDonatesRequest());
        Map<String, String> headers = new HashMap<>();
        Response<?> response = apiRequest.parseNetworkResponse(
                new NetworkResponse("{not json".getBytes(StandardCharsets.UTF_8), headers));

        assertFalse(response.isSuccess());
        // Malformed JSON yields a failed Response that carries a ParseError, not a thrown
        // exception.
        assertTrue(response.error instanceof ParseError);
    }
}
