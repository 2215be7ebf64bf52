package ixnorel;

/**
 * A request that failed while being processed; it may carry the API error to report.
 */
public class ApiException extends ProcessException {
    private final ErrorCode error;

    public ApiException(String message) {
        super(message);
        this.error = null;
    }

    public ApiException(ErrorCode error) {
        super(error.getText());
        this.error = error;
    }

    public ErrorCode getError() {
        return error;
    }
}
