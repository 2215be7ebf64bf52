package feature.clearing;

/**
 * An account entry that also names the clearing it goes through.
 */
public class ClearingAccountEntry extends AccountEntry {
	private final String clearing;

	public ClearingAccountEntry(String label, String key, String account, String kind, String owner, String clearing) {
		super(label, key, account, kind, owner);
		this.clearing = clearing;
	}

	public String getClearing() {
		return clearing;
	}
}
