package trader.order.confirm;

public class ResultDialog {
}
