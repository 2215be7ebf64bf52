/*
 * Checked failure with message and cause; UnservedRequest throws it, cause null.
 */
package ixnorel;

public class ProtocolException extends Exception {
    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
