package trader.order.entry;

public class MenuController
{
}
