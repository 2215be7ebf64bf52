package trader.order.confirm;

public class ConfirmHotkeys {
}
