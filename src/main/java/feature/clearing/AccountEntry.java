package feature.clearing;

/**
 * One entry of the account combo's list: the label shown, its key, the account it selects,
 * the kind of entry and the account that owns it.
 */
public class AccountEntry {
	private final String label;
	private final String key;
	private final String account;
	private final String kind;
	private final String owner;

	public AccountEntry(String label, String key, String account, String kind, String owner) {
		this.label = label;
		this.key = key;
		this.account = account;
		this.kind = kind;
		this.owner = owner;
	}

	public String getLabel() {
		return label;
	}

	public String getKey() {
		return key;
	}

	public String getAccount() {
		return account;
	}

	public String getKind() {
		return kind;
	}

	public String getOwner() {
		return owner;
	}
}
