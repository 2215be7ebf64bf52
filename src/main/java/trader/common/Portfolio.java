/*
 * An empty class that declares no fields, constructors or methods.
 */
package trader.common;

public class Portfolio {
}
