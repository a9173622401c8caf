package event;

/** Receives the app's in-process events (BaseActivity2.notifyListeners). */
public interface EventListener {
    /**
     * args may be empty; a sheet's sendResult raises an event with none.
     */
    void onEvent(int eventId, Object... args);
}
