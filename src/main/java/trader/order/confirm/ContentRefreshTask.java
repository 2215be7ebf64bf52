package trader.order.confirm;

public class ContentRefreshTask {
}
