/*
 * Empty class; ComboTicket's single-type import of jalrorio.ComboModel takes precedence over this
 * one.
 */
package trader.order.entry;

public class ComboModel
{
}
