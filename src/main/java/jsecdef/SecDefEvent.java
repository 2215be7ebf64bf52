package jsecdef;

import jutils.async.KeyedEvent;

/** The outcome of a definition request: the response it got, or the error text the server gave. */
public class SecDefEvent implements KeyedEvent {
    private final SecDefResponse response;
    private final String errorText;

    public SecDefEvent(SecDefResponse response) {
        this(response, null);
    }

    public SecDefEvent(SecDefResponse response, String errorText) {
        this.response = response;
        this.errorText = errorText;
    }

    public SecDefResponse getResponse() {
        return response;
    }

    public String getErrorText() {
        return errorText;
    }
}
