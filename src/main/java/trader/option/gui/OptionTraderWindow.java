/*
 * Declares the public class OptionTraderWindow, which holds no fields or methods.
 */
package trader.option.gui;

public class OptionTraderWindow {
}
