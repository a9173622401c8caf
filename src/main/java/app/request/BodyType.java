package app.request;

/**
 * Vad skall anskickas i request
 */
public enum BodyType {
	QUERY_STRING,

	RAW,

	FORM_DATA,

	MULTIPART
}
