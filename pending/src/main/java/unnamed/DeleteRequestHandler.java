/*
 * Sends an HTTP DELETE through the client, which must be an HttpApiClient, carrying only the
 * client's own headers, and always returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class DeleteRequestHandler extends RequestHandler {

	public final ApiClient client;

	public DeleteRequestHandler(ApiClient client) {
		this.client = client;
	}

	@Override
	public final Object delete(String url, Map header, Object query, Class response) {
		// Any other client type fails here with a ClassCastException.
		HttpApiClient client = (HttpApiClient) this.client;
		Objects.requireNonNull(client);

		HashMap<String, String> hashMap = new HashMap<>();
		client.addHeaders(hashMap);

		client.sendRequest(url, null, hashMap, "DELETE", null);
		return null;
	}

}
