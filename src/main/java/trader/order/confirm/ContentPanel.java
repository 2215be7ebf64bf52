package trader.order.confirm;

public class ContentPanel {
}
