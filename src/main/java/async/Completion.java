package async;

/** Receives the end of an asynchronous step. */
public interface Completion {
}
