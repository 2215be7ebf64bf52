package trader.order.confirm;

public class PanelFactory {
}
