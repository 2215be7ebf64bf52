package trader.order.entry;

public class MenuItemAction
{
}
