/*
 * Holds one combo entry of the filter view: its label, the combo, the AccessTag that supplies its
 * value name, enabled state, sync group and preference, and the action listener attached to the
 * combo. As a Detachable, it can undo that attachment.
 */
package scanner.filter;

import java.awt.event.ActionListener;

import obtator.trader.common.Detachable;

final class FilterEntry
	implements Detachable {

	private final FilterComboBox field;
	private final ActionListener listener;
	private final AccessTag filter;
	private final String label;

	public String getValueName() {
		return filter.getValueName();
	}

	public String getLabel() {
		return label;
	}

	public FilterComboBox getField() {
		return field;
	}

	public boolean isEnabled() {
		return filter.isEnabled();
	}

	private FilterEntry(String label, FilterComboBox field, AccessTag filter, ActionListener listener) {
		this.field = field;
		this.label = label;
		this.listener = listener;
		this.filter = filter;
	}

	public void detach() {
		// Removes only the listener stored here; any other listeners on the combo stay.
		field.removeActionListener(listener);
	}

	FilterEntry(String label, FilterComboBox field, AccessTag filter, ActionListener listener, FilterEntryAccess access) {
		this(label, field, filter, listener);
	}

	/** The group of combos that show the same selection. */
	public String getSyncGroup() {
		return filter.getSyncGroup();
	}

	/** Whether the entry's combo stays shown where several combos share its group. */
	public boolean isPreferred() {
		return filter.isPreferred();
	}
}
