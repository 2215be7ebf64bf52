package jalrotor.marketvalue;

public class MWarrantValue extends MarketValueColumn {
	public MWarrantValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
