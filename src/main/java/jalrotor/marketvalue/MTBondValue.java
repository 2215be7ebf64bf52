package jalrotor.marketvalue;

public class MTBondValue extends MarketValueColumn {
	public MTBondValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
