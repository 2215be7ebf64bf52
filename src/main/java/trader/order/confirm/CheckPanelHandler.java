package trader.order.confirm;

public interface CheckPanelHandler {
}
