package jalrotor.marketvalue;

public class MCorpBondValue extends MarketValueColumn {
	public MCorpBondValue(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int derColumn) {
		super(titleKey, toolTipKey, defaultWidth, aColumnType, derColumn);
	}
}
