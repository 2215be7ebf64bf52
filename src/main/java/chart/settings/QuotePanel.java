package chart.settings;

/**
 * A toolbar layout entry that holds one chart action.
 */
public class QuotePanel extends ToolbarItem {
	private ChartAction action;

	public QuotePanel() {
	}

	public QuotePanel(ChartAction action) {
		this.action = action;
	}

	public ChartAction getAction() {
		return action;
	}

	/** The label of the entry on the toolbar settings page: its action's label. */
	@Override
	public String toString() {
		return action == null ? super.toString() : action.getLabel();
	}
}
