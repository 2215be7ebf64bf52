package chart.settings;

/**
 * An entry of a stored toolbar layout; a selected entry is shown on the toolbar.
 */
public class ToolbarItem {
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
