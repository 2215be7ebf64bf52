package trader.order.confirm;

public class ConfirmMessage {
}
