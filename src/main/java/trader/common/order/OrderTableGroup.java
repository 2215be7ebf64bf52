package trader.common.order;

public class OrderTableGroup extends OrderPanel {
}
