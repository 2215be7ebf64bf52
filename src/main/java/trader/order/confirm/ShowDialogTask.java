package trader.order.confirm;

public class ShowDialogTask {
}
