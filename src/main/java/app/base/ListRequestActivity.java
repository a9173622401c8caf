package app.base;

import app.model.ApiAction;
import app.request.ApiCallback;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Base of the app's fragments (despite its name): requests and events go out through the host
 * ResponseActivity, whose replies and events reach this fragment as one of its listeners.
 */
public abstract class ListRequestActivity extends AppFragment implements ApiCallback {

    /** Sends the request with the progress dialog showing until the reply. */
    public void sendRequest(BaseRequest request) {
        sendRequest(request, true);
    }

    /**
     * The cast needs a ResponseActivity host. A request with no sender is answered to the host,
     * and this fragment gets the reply only while registered there as a listener.
     */
    public void sendRequest(BaseRequest request, boolean showProgress) {
        ((ResponseActivity) activity).sendRequest(request, showProgress);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    }

    /** Raises an event on the host activity and on every listener it holds. */
    public void notifyListeners(int eventId, Object... args) {
        ((BaseActivity2) activity).notifyListeners(eventId, args);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Data loads after layout, so the views exist and have sizes when loadData runs.
        loadData();
    }

    /** Loads the fragment's data once its views are laid out. */
    public void loadData() {
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Runs after the base class has let go of the views.
        tearDown();
    }

    /** Releases what the fragment holds when its views go. */
    public void tearDown() {
    }
}
