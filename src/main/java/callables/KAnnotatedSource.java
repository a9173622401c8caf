package callables;

/** Marks an element whose annotations can be read. */
public interface KAnnotatedSource {
}
