package trader.order.entry;

public class ComboTicket
{
}
