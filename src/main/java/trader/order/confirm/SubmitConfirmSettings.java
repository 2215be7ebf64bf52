package trader.order.confirm;

public class SubmitConfirmSettings {
}
