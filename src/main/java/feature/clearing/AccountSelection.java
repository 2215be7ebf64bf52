package feature.clearing;

import jalrotor.def.AccountSpec;

/**
 * The account chosen in the account combo: its label, key, account (with its clearing), kind and
 * owner, and whether the choice is committed or only browsed to.
 */
public class AccountSelection {
	private String label;
	private String key;
	private AccountSpec account;
	private String kind;
	private String owner;
	private boolean committed;

	public void apply(String label, String key, AccountSpec account, String kind, String owner, boolean committed) {
		this.label = label;
		this.key = key;
		this.account = account;
		this.kind = kind;
		this.owner = owner;
		this.committed = committed;
	}

	public String getLabel() {
		return label;
	}

	public String getKey() {
		return key;
	}

	public AccountSpec getAccount() {
		return account;
	}

	public String getKind() {
		return kind;
	}

	public String getOwner() {
		return owner;
	}

	public boolean isCommitted() {
		return committed;
	}
}
