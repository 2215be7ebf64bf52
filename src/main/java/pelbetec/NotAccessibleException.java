package pelbetec;

/**
 * A tool the user asked for cannot be opened: the session is not entitled to it, or its code
 * could not be loaded.
 */
public class NotAccessibleException extends Exception {

    public NotAccessibleException(String message) {
        super(message);
    }

    public static NotAccessibleException notEntitled() {
        return new NotAccessibleException("Not_entitled");
    }

    public static NotAccessibleException loadFailed() {
        return new NotAccessibleException("Load_failed");
    }
}
