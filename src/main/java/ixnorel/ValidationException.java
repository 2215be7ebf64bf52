/*
 * Checked failure carrying a message; handlers' validate methods declare it.
 */
package ixnorel;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
