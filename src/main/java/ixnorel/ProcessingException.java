/*
 * An ApiException built from either a plain message or an error code.
 */
package ixnorel;

public class ProcessingException extends ApiException {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(ErrorCode error) {
        super(error);
    }
}
