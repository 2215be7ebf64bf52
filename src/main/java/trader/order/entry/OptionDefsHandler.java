/*
 * Declares an empty public class; instances hold no state and add no behaviour.
 */
package trader.order.entry;

public class OptionDefsHandler
{
}
