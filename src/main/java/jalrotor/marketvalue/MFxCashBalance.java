package jalrotor.marketvalue;

public class MFxCashBalance extends MarketValueColumn {
	public MFxCashBalance(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
