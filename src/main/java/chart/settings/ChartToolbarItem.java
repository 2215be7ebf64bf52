package chart.settings;

/**
 * The chart toolbar's layout entry: its action, and whether its button is shown (the selected
 * flag).
 */
public class ChartToolbarItem extends QuotePanel {

	public ChartToolbarItem() {
	}

	public ChartToolbarItem(ChartAction action) {
		super(action);
	}

	public boolean isVisible() {
		return isSelected();
	}

	public void setVisible(boolean visible) {
		setSelected(visible);
	}

	public void setItemEnabled(boolean enabled) {
		setSelected(enabled);
	}
}
