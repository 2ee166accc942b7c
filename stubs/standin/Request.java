// Stand-in for the app's server (api.service.example): one request as the server sees it, with its
// form parameters gathered from the query string and an application/x-www-form-urlencoded body.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
		// multipart/form-data bodies are kept in body() but not parsed yet.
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
