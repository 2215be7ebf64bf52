package feature.selector;

import java.util.HashMap;

import jcolumn.ColumnMeta;

/**
 * Which feature each column needs, by column id. A column whose feature is off is disabled, and
 * so is left out of what the layout shows.
 */
public class RuleSet {
	private final HashMap rules = new HashMap();

	public void addRule(int columnId, FeatureRule rule) {
		rules.put(new Integer(columnId), rule);
	}

	public FeatureRule ruleFor(int columnId) {
		return (FeatureRule) rules.get(new Integer(columnId));
	}

	public FeatureRule ruleFor(ColumnMeta column) {
		return ruleFor(column.getId());
	}

	/**
	 * True when the column needs a feature that is off.
	 */
	public boolean isDisabled(FeatureHandler features, int columnId) {
		FeatureRule rule = ruleFor(columnId);
		return rule != null && !features.isEnabled(rule);
	}

	/**
	 * True when the column needs a feature and that feature is on.
	 */
	public boolean allowsSort(FeatureHandler features, int columnId) {
		FeatureRule rule = ruleFor(columnId);
		return rule != null && features.isEnabled(rule);
	}
}
