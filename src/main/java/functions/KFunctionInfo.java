package functions;

/** Marks a function. */
public interface KFunctionInfo {
}
