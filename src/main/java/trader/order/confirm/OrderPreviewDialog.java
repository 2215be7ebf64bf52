package trader.order.confirm;

public class OrderPreviewDialog {
}
