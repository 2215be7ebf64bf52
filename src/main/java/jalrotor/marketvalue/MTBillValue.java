package jalrotor.marketvalue;

public class MTBillValue extends MarketValueColumn {
	public MTBillValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
