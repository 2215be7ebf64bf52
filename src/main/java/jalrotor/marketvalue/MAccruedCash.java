package jalrotor.marketvalue;

public class MAccruedCash extends MarketValueColumn {
	public MAccruedCash(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
