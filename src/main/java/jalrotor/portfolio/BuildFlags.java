package jalrotor.portfolio;

/**
 * Makes the key that rows of one contract share across accounts, so the sort puts them together.
 */
public class BuildFlags {
	public static final BuildFlags INSTANCE = new BuildFlags();

	/**
	 * The contract id; a row without one (a cash balance) is keyed by its currency.
	 */
	public String keyOf(PortfolioRow row) {
		int conid = row.getRank();
		return conid != 0 ? String.valueOf(conid) : row.getCode();
	}
}
