package trader.order.confirm;

public class ScanOwner {
}
