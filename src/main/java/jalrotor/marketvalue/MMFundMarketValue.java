package jalrotor.marketvalue;

public class MMFundMarketValue extends MarketValueColumn {
	public MMFundMarketValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
