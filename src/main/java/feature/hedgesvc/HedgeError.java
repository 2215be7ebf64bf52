package feature.hedgesvc;

/**
 * An error the hedge service reports: its code and message.
 */
public class HedgeError {
    /**
     * The codes the hedge service reports; each has a same-named code in the risk navigator.
     */
    public static enum Code {
        UNKNOWN_EC
    }

    private final Code code;
    private final String message;

    public HedgeError(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    public Code getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String toString() {
        return code + (message == null ? "" : ": " + message);
    }
}
