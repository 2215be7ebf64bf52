package feature.selector;

import jclient.AppContext;

/**
 * A view of the columns that one rule set of a FeatureLayoutRegistry gates (ticker, order or
 * fundamentals columns): a column is disabled while the feature it needs is off.
 */
public class FeatureView {
	private final FeatureListener registry;
	private final RuleSet rules;

	/**
	 * The registry that made the view and the rule set it reads. The registry passes null as the
	 * second argument, and nothing shows what it stands for, so it is not kept.
	 */
	public FeatureView(FeatureListener registry, Object unused, RuleSet rules) {
		this.registry = registry;
		this.rules = rules;
	}

	/**
	 * True when the column needs a feature that the application's feature handler has off.
	 */
	public boolean isDisabled(int columnId) {
		return rules.isDisabled(AppContext.instance().getFeatureHandler(), columnId);
	}
}
