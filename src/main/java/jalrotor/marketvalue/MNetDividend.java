package jalrotor.marketvalue;

public class MNetDividend extends MarketValueColumn {
	public MNetDividend(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
