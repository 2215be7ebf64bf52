/*
 * Declares an empty public class; it implements no listener interface and has no members.
 */
package trader.order.entry;

public class StrikeOverlayListener
{
}
