// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

/** Thrown by a handler: the reply carries this code and msg (no data). */
public class ApiError extends RuntimeException {
    /** Session gone: the token is unknown. */
    public static final int SESSION_GONE = 1001;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain failure (code 1) whose msg the app shows. */
    public static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }
}
