package trader.order;

public class OrderActionType {
}
