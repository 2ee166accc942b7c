// Stand-in for the app's server (api.service.example): a local HTTP server the app reaches through
// its proxy setting. It answers in the app's convention {status:0, data} / {status:1, errmsg}
// (2 = authId unknown or expired, the app refreshes it; 4 = log in again), computing every reply
// from the state in ServerState.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AppServer {
	private volatile ServerState mState;
	private final Map<String, Handler> mRoutes = new ConcurrentHashMap<>();
	private final List<Request> mRequests = new ArrayList<>();
	private HttpServer mServer;
	private ExecutorService mExecutor;

	private AppServer(ServerState state) {
		mState = state;
		register();
	}

	/** The calls take the state when they are registered. */
	private void register() {
		AccountCalls.register(this);
		SettingsCalls.register(this);
		MainCalls.register(this);
		PhotoBoardCalls.register(this);
		CreateCalls.register(this);
		FriendsCalls.register(this);
		ListsCalls.register(this);
		ProfileCalls.register(this);
		SpaceCalls.register(this);
		DetailCalls.register(this);
	}

	/** Seeds from seed.json (see ServerState.loadSeed) and starts on 127.0.0.1, on a free port. */
	public static AppServer start() throws IOException {
		return start(ServerState.loadSeed());
	}

	public static AppServer start(ServerState state) throws IOException {
		AppServer server = new AppServer(state);
		server.listen();
		return server;
	}

	private void listen() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mExecutor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-server");
			t.setDaemon(true);
			return t;
		});
		mServer.setExecutor(mExecutor);
		mServer.createContext("/", this::serve);
		mServer.start();
	}

	public int port() {
		return mServer.getAddress().getPort();
	}

	public void stop() {
		if (mServer != null) {
			mServer.stop(0);
			mExecutor.shutdownNow();
		}
	}

	/** Points the JVM's http.proxyHost / http.proxyPort at this server, as the launcher does. */
	public AppServer setAsHttpProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port()));
		return this;
	}

	public ServerState state() {
		return mState;
	}

	/** Starts again from the seed: what the calls so far changed, and the requests, are forgotten. */
	public synchronized void reseed() throws IOException {
		mState = ServerState.loadSeed();
		register();
		synchronized (mRequests) {
			mRequests.clear();
		}
	}

	/** Adds or replaces the call answering a path such as "/userLogin". */
	public void route(String path, Handler handler) {
		mRoutes.put(path, handler);
	}

	/** Every request received so far, in order. */
	public List<Request> requests() {
		synchronized (mRequests) {
			return new ArrayList<>(mRequests);
		}
	}

	// ---- replies in the app's convention ----

	public static JSONObject ok() {
		return reply(0);
	}

	public static JSONObject ok(Object data) {
		try {
			return reply(0).put("data", data);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static JSONObject fail(String errmsg) {
		try {
			return reply(1).put("errmsg", errmsg);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Status 2: the authId is unknown or expired; ApiClient refreshes it through AppConfig.authUrl. */
	public static JSONObject authIdInvalid() {
		try {
			return reply(2).put("errmsg", "授权码已失效");
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Status 4: ApiClient restarts the app at its login. */
	public static JSONObject relogin(String errmsg) {
		try {
			return reply(4).put("errmsg", errmsg);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static JSONObject reply(int status) {
		try {
			return new JSONObject().put("status", status);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	// ---- dispatch ----

	private Handler find(String path) {
		Handler handler = mRoutes.get(path);
		if (handler == null) {
			// A URL with a prefix (e.g. /app/userLogin) still reaches the call named by its last segment.
			String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
			handler = mRoutes.get("/" + trimmed.substring(trimmed.lastIndexOf('/') + 1));
		}
		return handler;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if ("GET".equals(exchange.getRequestMethod()) && path != null && path.startsWith("/files/")) {
			// Uploaded and seeded pictures, by the address handed out for them.
			byte[] file = mState.file(AccountCalls.FILES_URL + path.substring("/files/".length()));
			if (file != null) {
				exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
				exchange.sendResponseHeaders(200, file.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(file);
				}
				return;
			}
		}
		String page = null;
		try {
			page = path == null ? null : PageCalls.page(mState, path, exchange.getRequestURI().getRawQuery());
		} catch (JSONException e) {
			System.err.println("[standin] error making the page " + path + ": " + e);
		}
		if (page != null) {
			byte[] html = page.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, html.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(html);
			}
			return;
		}
		int code = 200;
		JSONObject reply;
		try {
			Request request = Request.read(exchange);
			synchronized (mRequests) {
				mRequests.add(request);
			}
			Handler handler = find(request.path());
			if (handler == null) {
				System.err.println("[standin] unknown call " + request.method() + " " + request.uri()
						+ " " + request.paramMap());
				reply = fail("unknown call " + request.path());
			} else {
				reply = handler.handle(request);
			}
		} catch (Exception e) {
			System.err.println("[standin] error serving " + exchange.getRequestURI());
			e.printStackTrace();
			code = 500;
			reply = fail("stand-in server error: " + e);
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
