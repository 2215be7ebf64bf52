package trader.order.confirm;

public class MenuEntry {
}
