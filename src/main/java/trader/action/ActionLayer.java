/*
 * A class with no fields or methods beyond Object's.
 */
package trader.action;

public class ActionLayer {
}
