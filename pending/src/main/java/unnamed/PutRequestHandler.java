/*
 * Sends a PUT request with the default headers and the given body, and always returns null; params
 * and type are not read.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PutRequestHandler extends RequestHandler {
    public final ApiClient client;

    public PutRequestHandler(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Object handle(String url, Map params, Object body, Class type) {
        // The client must be a DefaultApiClient, or this cast throws ClassCastException.
        DefaultApiClient apiClient = (DefaultApiClient)this.client;

        HashMap<String, String> headers = new HashMap<String, String>();
        apiClient.addDefaultHeaders(headers);
        BodyHelper.process(body, 4);
        apiClient.request(url, (String)null, headers, "PUT", body);
        return null;
    }
}
