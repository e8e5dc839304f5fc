package unnamed;

/**
 * A failed API call, passed to ApiListener.onError. The message may be null.
 */
public class ApiError {
    public String message;

    public ApiError(String message) {
        this.message = message;
    }
}
