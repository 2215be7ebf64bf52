package chart.settings;

import feature.configure.data_holders.ToggleableItem;

/**
 * An entry of a stored toolbar layout; a selected entry is shown on the toolbar.
 */
public class ToolbarItem implements ToggleableItem {
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isActive() {
		return isSelected();
	}

	public void toggleActive() {
		setSelected(!selected);
	}
}
