// Stand-in for the app's server (api.service.example): one call of the server, answering a request
// with the reply JSON ({status:0, data} / {status:1, errmsg} / {status:2} / {status:4}).
package standin;

import org.json.JSONObject;

public interface Handler {
	JSONObject handle(Request request) throws Exception;
}
