package app.request;

/**
 * Vilken typ, som förväntas som svar på anropet
 */
public enum ResponseFormat {
	/**
	 * ApiRequest parses only JSON; XML and BYTE both give raw bytes.
	 */
	XML,
	JSON,
	BYTE
}
