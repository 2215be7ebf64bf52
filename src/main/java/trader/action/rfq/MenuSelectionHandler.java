/*
 * Declares an empty public class; it shares its simple name with
 * trader.action.MenuSelectionHandler.
 */
package trader.action.rfq;

public class MenuSelectionHandler {
}
