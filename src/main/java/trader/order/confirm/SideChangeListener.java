package trader.order.confirm;

public class SideChangeListener {
}
