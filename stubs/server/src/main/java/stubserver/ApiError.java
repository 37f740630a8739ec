package stubserver;

/**
 * An error answer in the app's error body shape
 * {"code":int,"title":str,"message":str,"developerMessage":str} with an HTTP error status.
 */
public class ApiError extends RuntimeException {

    public static final int INVALID_CREDENTIALS = 1001;
    public static final int INVALID_REGISTRATION_CODE = 1002;
    public static final int EMAIL_ALREADY_REGISTERED = 1003;
    public static final int UNKNOWN_EMAIL = 1004;
    public static final int WRONG_PASSWORD = 1005;
    public static final int NOT_AUTHORIZED = 1010;
    public static final int FORBIDDEN = 1011;
    public static final int NOT_FOUND = 1020;
    public static final int BAD_REQUEST = 1021;

    public final int status;
    public final int code;
    public final String title;
    public final String developerMessage;

    public ApiError(int status, int code, String title, String message, String developerMessage) {
        super(message);
        this.status = status;
        this.code = code;
        this.title = title;
        this.developerMessage = developerMessage;
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, BAD_REQUEST, "Error", message, "Bad request: " + message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, NOT_FOUND, "Not found", message, "Not found: " + message);
    }

    public static ApiError unauthorized(String why) {
        return new ApiError(401, NOT_AUTHORIZED, "Session expired", "Please sign in again.", why);
    }

    public Body body() {
        return new Body(code, title, getMessage(), developerMessage);
    }

    /** The JSON body the app's ErrorResponse reads. */
    public static final class Body {
        public final int code;
        public final String title;
        public final String message;
        public final String developerMessage;

        Body(int code, String title, String message, String developerMessage) {
            this.code = code;
            this.title = title;
            this.message = message;
            this.developerMessage = developerMessage;
        }
    }
}
