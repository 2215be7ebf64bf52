package jalrotor.marketvalue;

public class MMMarketFundValue extends MarketValueColumn {
	public MMMarketFundValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
