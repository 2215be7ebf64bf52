package trader.order.confirm.muni;

public class BaseBondsPanel {
	public static enum ColIdType {
	}
}
