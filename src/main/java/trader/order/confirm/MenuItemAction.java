package trader.order.confirm;

public class MenuItemAction {
}
