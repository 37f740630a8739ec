/*
 * Builds a failure result from an error response body, a parsed JSON object or a thrown exception,
 * filling a code, title, message and developer message. Every constructor leaves the strings
 * non-null, and a parsing failure resets all fields to 0 or "".
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponse extends ApiResult.Failure {
    public String title = "";
    public String message = "";
    public int code;
    public String developerMessage = "";

    public ErrorResponse(ResponseBody body) {
        try {
            // Reads the whole body into a string; an OkHttp body can be consumed only once.
            String response = body.string();
            JSONObject json = new JSONObject(response);

            // code, message and developerMessage are required: if any of them is missing or
            // mistyped, the catch wipes all four fields, including those already read. Only title
            // is optional.
            this.code = json.getInt("code");

            if (json.has("title")) {
                String string = json.getString("title");
                this.title = string;
            } else {
                this.title = "";
            }

            String string = json.getString("message");
            this.message = string;

            string = json.getString("developerMessage");
            this.developerMessage = string;

        } catch (JSONException | IOException e) {
            this.code = 0;
            this.title = "";
            this.message = "";
            this.developerMessage = "";
        }
    }

    @Override
    public String toString() {
        return String.format(
                "code=%s | friendlyMessageTitle=%s| friendlyMessage=%s | developerMessage=%s",
                String.valueOf(this.code), this.title, this.message, this.developerMessage);
    }

    public ErrorResponse(JSONObject json) {
        super();

        try {
            // Same parsing as the body constructor, applied to an object that is already parsed.
            this.code = json.getInt("code");

            if (json.has("title")) {
                String string = json.getString("title");
                this.title = string;
            } else {
                this.title = "";
            }

            String string = json.getString("message");
            this.message = string;

            string = json.getString("developerMessage");
            this.developerMessage = string;

        } catch (JSONException e) {
            this.code = 0;
            this.title = "";
            this.message = "";
            this.developerMessage = "";
        }
    }

    public ErrorResponse(Throwable exception) {
        super();

        this.code = 0;
        this.title = "";
        this.message = "";

        String localizedMessage = exception.getLocalizedMessage();
        // A throwable with no message yields an empty developer message, so the field stays
        // non-null.
        this.developerMessage = localizedMessage != null ? localizedMessage : "";
    }
}
