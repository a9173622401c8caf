package app.request;

/** The Content-Type header of a request, by the way its parameters travel. */
public enum ContentType {
	FORM("application/x-www-form-urlencoded; charset=UTF-8"),
	JSON("application/json; charset=UTF-8"),
	MULTIPART("multipart/form-data");

	private final String typeName;

	ContentType(String typeName) {
		this.typeName = typeName;
	}

	public static ContentType of(BodyType bodyType) {
		switch (bodyType) {
			// Only a raw body goes as JSON. Query-string bodies and all other types get the form
			// type.
			case RAW:
				return JSON;
			case MULTIPART:
				return MULTIPART;
			default:
				return FORM;
		}
	}

	public String getTypeName() {
		return typeName;
	}
}
