/*
 * Declares an empty public class, with no fields, constructors or methods.
 */
package trader.alert;

public class AlertContext {
}
