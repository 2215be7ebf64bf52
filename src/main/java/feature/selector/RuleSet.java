package feature.selector;

import java.util.HashMap;
import java.util.List;

import jcolumn.Column;
import jcolumn.ColumnMeta;
import jcolumn.Layout;

import jtable.row.JtsTableLayout;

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

	/**
	 * Turns each column of the layout on or off as the rules say (a column whose feature is off is
	 * disabled, and does not show); its tables are told of a change.
	 */
	public void applyTo(FeatureHandler features, Layout layout) {
		if (layout == null)
			return;
		boolean changed = refresh(features, layout.getTickerColumns());
		changed |= refresh(features, layout.getOrderColumns());
		changed |= refresh(features, layout.omsTicketColumns());
		if (changed)
			layout.notifyChanged();
	}

	/** The same for the columns of a table layout. */
	public void applyTo(FeatureHandler features, JtsTableLayout layout) {
		if (layout != null && refresh(features, layout))
			layout.fireColumnsChanged(0, layout.size() - 1);
	}

	/** The columns the changed feature gates follow its new state; the layout's tables are told. */
	public void update(Layout layout, FeatureChangeEvent event) {
		boolean changed = follow(layout.getTickerColumns(), event);
		changed |= follow(layout.getOrderColumns(), event);
		changed |= follow(layout.omsTicketColumns(), event);
		if (changed)
			layout.notifyChanged();
	}

	public void update(JtsTableLayout layout, FeatureChangeEvent event) {
		if (follow(layout, event))
			layout.fireColumnsChanged(0, layout.size() - 1);
	}

	/** Enables each column of the list that no rule disables and disables the others; true when one changed. */
	public boolean refresh(FeatureHandler features, List columns) {
		boolean changed = false;
		for (int i = 0; columns != null && i < columns.size(); i++) {
			if (!(columns.get(i) instanceof Column))
				continue;
			Column column = (Column) columns.get(i);
			boolean enabled = !isDisabled(features, column.getId());
			if (column.isEnabled() != enabled) {
				column.setEnabled(enabled);
				changed = true;
			}
		}
		return changed;
	}

	private boolean follow(List columns, FeatureChangeEvent event) {
		Feature feature = event.getFeature();
		boolean changed = false;
		for (int i = 0; feature != null && columns != null && i < columns.size(); i++) {
			if (!(columns.get(i) instanceof Column))
				continue;
			Column column = (Column) columns.get(i);
			if (ruleFor(column.getId()) == feature.getRule() && column.isEnabled() != feature.isEnabled()) {
				column.setEnabled(feature.isEnabled());
				changed = true;
			}
		}
		return changed;
	}
}
