package trader.common.order;

public class OrderTableLayoutObserver {
}
