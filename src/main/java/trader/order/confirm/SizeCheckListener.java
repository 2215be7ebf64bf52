package trader.order.confirm;

public class SizeCheckListener {
}
