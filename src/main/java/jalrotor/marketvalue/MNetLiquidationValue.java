package jalrotor.marketvalue;

public class MNetLiquidationValue extends MarketValueColumn {
	public MNetLiquidationValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
