package app.reflect;

/** A type that classifies values; KNamedClassifier names one. */
public interface KClassifier {
}
