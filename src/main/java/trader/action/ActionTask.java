/*
 * A class with no members, so its instances carry no state.
 */
package trader.action;

public class ActionTask {
}
