package autofill;

/** Handles autofill for a view. */
public interface AutofillHandler {
}
