/*
 * Declares an empty class that holds no state and no behavior.
 */
package trader.action;

public class ActionModel {
}
