/*
 * Builds a multipart/form-data body in memory. Each add call appends one part, delimited by a
 * random UUID boundary, and passing isLast appends the closing boundary. Because the whole body
 * sits in a ByteArrayOutputStream, the entity reports an exact length, can be read any number of
 * times and is not streaming.
 */
package app.request;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A multipart/form-data body, written part by part; the last part closes it. */
public class MultipartBuilder extends AbstractHttpEntity {

	/**
	 * The same boundary appears in the Content-Type header set by the constructor and before every
	 * part.
	 */
	private final String boundary = UUID.randomUUID().toString();
	private final ByteArrayOutputStream body = new ByteArrayOutputStream();

	public MultipartBuilder() {
		setContentType("multipart/form-data; boundary=" + boundary);
	}

	public void addPart(String key, String value, boolean isLast) {
		write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + value + "\r\n");
		closeIf(isLast);
	}

	public void addFilePart(String key, String fileName, InputStream stream, boolean isLast) {
		addTypedFilePart(key, fileName, stream, "application/octet-stream", isLast);
	}

	public void addTypedFilePart(String key, String fileName, InputStream stream, String contentType, boolean isLast) {
		write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: " + contentType + "\r\n\r\n");
		try {
			byte[] buffer = new byte[4096];
			// Copies the file in 4096-byte chunks until read returns -1. On an IOException the
			// trace is printed and the part is still ended with CRLF, keeping the bytes read so
			// far.
			for (int read; (read = stream.read(buffer)) != -1; ) {
				body.write(buffer, 0, read);
			}
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		write("\r\n");
		closeIf(isLast);
	}

	private void closeIf(boolean isLast) {
		if (isLast) {
			write("--" + boundary + "--\r\n");
		}
	}

	private void write(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		body.write(bytes, 0, bytes.length);
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		return body.size();
	}

	@Override
	public InputStream getContent() {
		return new ByteArrayInputStream(body.toByteArray());
	}

	@Override
	public void writeTo(OutputStream outStream) throws IOException {
		body.writeTo(outStream);
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
