/*
 * An empty class that declares no fields, constructors or methods.
 */
package trader.tab;

public class ActionHost {
}
