package jalrotor.portfolio;

/**
 * Makes the portfolio layouts the settings keep; initialize() fills them from the shared sets.
 */
public class PortfolioFactory {

	/**
	 * The FX portfolio takes the compact column set, the others the full one.
	 */
	public static PortfolioLayout createLayout(SectionType type) {
		return new PortfolioLayout(type == SectionType.FX_PORTFOLIO);
	}
}
