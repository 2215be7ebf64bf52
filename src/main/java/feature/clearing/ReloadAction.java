package feature.clearing;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Reload action — reloads the panel's model and refreshes its view.
 */
class ReloadAction extends SimpleAction {
	final GradientBorder panel;

	ReloadAction(GradientBorder panel, DescriptionTag description) {
		super(description);
		this.panel = panel;
	}

	@Override
	public void perform(ActionEvent e) {
		// The model is reloaded first so the refresh shows the new data.
		GradientBorder.getModel(this.panel).reload();
		GradientBorder.getView(this.panel).refresh();
	}
}
