/*
 * Checked failure carrying only a message; handlers' process methods declare it.
 */
package ixnorel;

public class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
