package trader.order.entry;

public class OrderTicketConfig
{
}
