package trader.order.confirm;

public class ConfirmController {
}
