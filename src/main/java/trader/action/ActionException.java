/*
 * A checked exception that adds nothing; it has only the implicit no-argument constructor.
 */
package trader.action;

public class ActionException extends Exception {
}
