package trader.order.confirm;

public class ConfirmPanel {
	/** A static flag the confirmation panels read; the branches that test it stay as they are. */
	public static boolean debugMode;

	public ConfirmPanel() {
	}
	public ConfirmPanel(boolean arg0) {
	}
}
