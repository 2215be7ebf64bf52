/*
 * Declares an empty class with no fields, constructors beyond the default, or methods.
 */
package trader.order.entry;

public class AuxiliaryPanel
{
}
