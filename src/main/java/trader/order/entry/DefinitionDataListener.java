/*
 * Empty class with no members that implements no listener interface.
 */
package trader.order.entry;

public class DefinitionDataListener
{
}
