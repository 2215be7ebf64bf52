package app.portfolio;

/**
 * Receives the answer to a portfolio file request: the response text (null when there is none)
 * and the result code (the HTTP status, or 1 and 2 for local failures).
 */
public interface ResponseCallback {
    void onResult(String resultMessage, int resultCode);
}
