package trader.order.confirm;

public class DialogOwner {
}
