/*
 * An empty class with no fields or methods beyond Object's.
 */
package trader.quotematrix;

public class MenuContext {
}
