package trader.order.confirm;

public class RejectTask {
}
