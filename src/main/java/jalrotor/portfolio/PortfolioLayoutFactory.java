package jalrotor.portfolio;

/**
 * Builds the shared column sets that PortfolioLayout.arrangeColumns copies from.
 */
public class PortfolioLayoutFactory {

	/**
	 * Every portfolio column, in id order, so that arrangeColumns finds enough columns in place
	 * before it inserts 10, 11 and 13 at their fixed indices; which of them a section keeps is
	 * decided there.
	 */
	public static PortfolioLayout create(SectionType type) {
		PortfolioLayout layout = new PortfolioLayout(type == SectionType.COMPACT);
		layout.add(new DescriptionColumn());
		layout.add(new CurrencyColumn());
		layout.add(new MarketValueColumn());
		layout.add(new MarketPriceColumn());
		layout.add(new AverageCostColumn());
		layout.add(new LastLiquadateColumn());
		layout.add(new ExchangeColumn());
		layout.add(new PendingCashColumn());
		layout.add(new AvailableForLendingColumn());
		return layout;
	}
}
