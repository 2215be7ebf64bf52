/*
 * An empty class: it declares no fields, constructors or methods.
 */
package trader.configuration.gui;

public class HeaderFactory {
}
