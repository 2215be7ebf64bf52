package jalrotor.marketvalue;

public class MFuturesOptionValue extends MarketValueColumn {
	public MFuturesOptionValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
