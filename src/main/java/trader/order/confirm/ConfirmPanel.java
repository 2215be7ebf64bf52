package trader.order.confirm;

public class ConfirmPanel {
	public ConfirmPanel() {
	}
	public ConfirmPanel(boolean arg0) {
	}
}
