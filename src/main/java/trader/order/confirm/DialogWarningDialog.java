package trader.order.confirm;

public class DialogWarningDialog {
}
