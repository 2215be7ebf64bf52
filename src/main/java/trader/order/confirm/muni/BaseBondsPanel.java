package trader.order.confirm.muni;

public class BaseBondsPanel {
	/** Which bond column ids a list holds: all of them, the comparable ones, or the common ones. */
	public static enum ColIdType {
		ALL,
		COMPARABLE,
		COMMON_ALLOWED
	}
}
