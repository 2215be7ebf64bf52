/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package trader.option.data;

public class ChainColumns {
}
