/*
 * An unchecked exception carrying no message or fields of its own.
 */
package trader.alert.detail;

public class AlertDetailException extends RuntimeException {
}
