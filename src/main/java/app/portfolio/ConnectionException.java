package app.portfolio;

/** A server of the analytics could not be reached. */
public class ConnectionException extends RuntimeException {
    public ConnectionException(String message) {
        super(message);
    }
}
