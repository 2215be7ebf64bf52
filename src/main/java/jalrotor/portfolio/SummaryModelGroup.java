package jalrotor.portfolio;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The model a portfolio row belongs to, with the other models its account holds positions in on
 * the same table.
 */
public class SummaryModelGroup {
	private final AccountSpec spec;
	private final List models;

	SummaryModelGroup(AccountSpec spec, List models) {
		this.spec = spec;
		this.models = models;
	}

	public AccountSpec getSpec() {
		return spec;
	}

	/** The model code; null for the account's own positions. */
	public String getModel() {
		return spec.getModel();
	}

	/** The model codes (Strings) the account holds positions in, this one included. */
	public List getModels() {
		return new ArrayList(models);
	}
}
