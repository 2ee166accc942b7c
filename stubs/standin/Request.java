// Stand-in for the app's server (api.service.example): one request as the server sees it, with its
// form parameters gathered from the query string and an application/x-www-form-urlencoded or
// multipart/form-data body (whose files are kept apart, see files()).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Request {
	private final String mMethod;
	private final String mUri;
	private final String mPath;
	private final String mContentType;
	private final byte[] mBody;
	private final Map<String, List<String>> mParams = new LinkedHashMap<>();
	private final List<FilePart> mFiles = new ArrayList<>();

	/** One file of a multipart/form-data body. */
	public static class FilePart {
		public final String name;
		public final String filename;
		public final String contentType;
		private final byte[] mContent;

		FilePart(String name, String filename, String contentType, byte[] content) {
			this.name = name;
			this.filename = filename;
			this.contentType = contentType;
			mContent = content;
		}

		public byte[] content() {
			return mContent.clone();
		}
	}

	Request(String method, String uri, String contentType, byte[] body) {
		mMethod = method;
		mUri = uri;
		mContentType = contentType == null ? "" : contentType;
		mBody = body == null ? new byte[0] : body;
		// Through a proxy the request line carries an absolute URI (http://host/path); else a plain path.
		URI parsed = URI.create(uri);
		String path = parsed.getPath();
		mPath = (path == null || path.isEmpty()) ? "/" : path;
		Charset charset = charset(mContentType);
		addForm(parsed.getRawQuery(), charset);
		String type = mContentType.toLowerCase(Locale.ROOT);
		if (type.startsWith("application/x-www-form-urlencoded") || (type.isEmpty() && mBody.length > 0)) {
			addForm(new String(mBody, StandardCharsets.ISO_8859_1), charset);
		}
		if (type.startsWith("multipart/form-data")) {
			addMultipart(charset);
		}
	}

	/**
	 * Splits a multipart/form-data body at its boundary: parts without a filename become
	 * parameters, the others files().
	 */
	private void addMultipart(Charset charset) {
		String boundary = null;
		for (String part : mContentType.split(";")) {
			String p = part.trim();
			if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
				boundary = p.substring(9).replace("\"", "").trim();
			}
		}
		if (boundary == null || boundary.isEmpty()) {
			return;
		}
		// ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
		String text = new String(mBody, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		int start = text.indexOf(delimiter);
		while (start >= 0) {
			int headerStart = start + delimiter.length();
			if (text.startsWith("--", headerStart)) {
				break;
			}
			int headerEnd = text.indexOf("\r\n\r\n", headerStart);
			int next = text.indexOf("\r\n" + delimiter, headerStart);
			if (headerEnd < 0 || next < 0 || headerEnd > next) {
				break;
			}
			String name = null;
			String filename = null;
			String contentType = "";
			for (String line : text.substring(headerStart, headerEnd).split("\r\n")) {
				String lower = line.toLowerCase(Locale.ROOT);
				if (lower.startsWith("content-disposition:")) {
					name = headerValue(line, "name");
					filename = headerValue(line, "filename");
				} else if (lower.startsWith("content-type:")) {
					contentType = line.substring(13).trim();
				}
			}
			byte[] content = Arrays.copyOfRange(mBody, headerEnd + 4, next);
			if (name != null) {
				name = new String(name.getBytes(StandardCharsets.ISO_8859_1), charset);
				if (filename == null) {
					mParams.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, charset));
				} else {
					filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), charset);
					mFiles.add(new FilePart(name, filename, contentType, content));
				}
			}
			start = next + 2;
		}
	}

	/** The quoted value of key="..." in a Content-Disposition line, or null. */
	private static String headerValue(String line, String key) {
		for (String item : line.split(";")) {
			String t = item.trim();
			if (t.startsWith(key + "=")) {
				return t.substring(key.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	static Request read(HttpExchange exchange) throws IOException {
		byte[] body;
		try (InputStream in = exchange.getRequestBody()) {
			body = in.readAllBytes();
		}
		return new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
				exchange.getRequestHeaders().getFirst("Content-Type"), body);
	}

	private static Charset charset(String contentType) {
		for (String part : contentType.split(";")) {
			String p = part.trim();
			if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
				try {
					return Charset.forName(p.substring(8).replace("\"", "").trim());
				} catch (Exception e) {
					break;
				}
			}
		}
		return StandardCharsets.UTF_8;
	}

	private void addForm(String form, Charset charset) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset);
			mParams.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
		}
	}

	public String method() {
		return mMethod;
	}

	/** The request line's URI as sent, absolute when it came through the proxy setting. */
	public String uri() {
		return mUri;
	}

	public String path() {
		return mPath;
	}

	public String contentType() {
		return mContentType;
	}

	public byte[] body() {
		return mBody.clone();
	}

	/** The first value of the parameter, or null when it was not sent. */
	public String param(String name) {
		List<String> values = mParams.get(name);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	/** Every value sent under the name, in order (ApiClient may send authId twice). */
	public List<String> params(String name) {
		List<String> values = mParams.get(name);
		return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
	}

	/** The files of a multipart/form-data body, in order. */
	public List<FilePart> files() {
		return Collections.unmodifiableList(mFiles);
	}

	public Map<String, List<String>> paramMap() {
		return Collections.unmodifiableMap(mParams);
	}

	/** The non-empty authId values sent; an unset id arrives as "" or "null". */
	public List<String> authIds() {
		List<String> ids = new ArrayList<>();
		for (String id : params("authId")) {
			if (id != null && !id.trim().isEmpty() && !"null".equals(id.trim())) {
				ids.add(id.trim());
			}
		}
		return ids;
	}

	@Override
	public String toString() {
		return mMethod + " " + mPath + " " + mParams;
	}
}
