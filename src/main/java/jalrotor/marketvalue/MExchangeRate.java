package jalrotor.marketvalue;

public class MExchangeRate extends MarketValueColumn {
	public MExchangeRate(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
