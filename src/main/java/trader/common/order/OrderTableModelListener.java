package trader.common.order;

public class OrderTableModelListener {
}
