package ixnorel;

/**
 * An error reported to an API client: its code and text.
 */
public class ErrorCode {
    public static final ErrorCode SUBSCRIPTION_NOT_FOUND = new ErrorCode(1, "No subscription with id");

    private final int code;
    private final String text;

    public ErrorCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /** The same error with a detail appended to its text. */
    public ErrorCode withMessage(String message) {
        return new ErrorCode(code, message == null ? text : text + " " + message);
    }

    /** The same error naming the request id it concerns. */
    public ErrorCode forId(int id) {
        return withMessage(Integer.toString(id));
    }

    /** The error message for an order id, ready to send. */
    public OutgoingRequest forOrder(int orderId) {
        return toMessage(orderId);
    }

    public OutgoingRequest toMessage(int id) {
        return new OutgoingRequest(OutgoingRequest.ERROR).add(id).add(code).add(text);
    }

    public String toString() {
        return code + " " + text;
    }
}
