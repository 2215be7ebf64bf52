package jalrotor.marketvalue;

public class MFundsValue extends MarketValueColumn {
	public MFundsValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
