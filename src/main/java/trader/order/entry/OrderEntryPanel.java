/*
 * Declares an empty public class; despite its name it does not extend any Swing component.
 */
package trader.order.entry;

public class OrderEntryPanel
{
}
