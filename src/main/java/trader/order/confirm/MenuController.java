package trader.order.confirm;

public class MenuController {
}
