package trader.order.confirm;

public class FrameWarningDialog {
}
