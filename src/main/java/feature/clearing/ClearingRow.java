package feature.clearing;

/**
 * A clearing record as a row of an account group.
 */
public class ClearingRow {
	private final ClearingEntry entry;

	public ClearingRow(ClearingEntry entry) {
		this.entry = entry;
	}

	/**
	 * The row's clearing as a per-account record of the given account, sorted by index.
	 */
	public ClearingEntry createEntry(String account, int index) {
		return PerAccountClearing.createPerAccount(account, entry.getExchange(), index);
	}
}
