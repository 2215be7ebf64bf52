package trader.common;

/**
 * A request that cannot be built or sent.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
