package jalrotor.portfolio;

/**
 * Makes the portfolio layouts the settings keep; initialize() fills them from the shared sets.
 */
public class PortfolioFactory {

	/**
	 * Every section takes the full column set: the compact flag is not saved, so a restored layout
	 * is arranged as the full one and a compact one would come back with more columns.
	 */
	public static PortfolioLayout createLayout(SectionType type) {
		return new PortfolioLayout(false);
	}
}
