package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.TitleButtonIcon;

/**
 * Toolbar action of the previous button: it shows the page before the shown one again.
 */
class RefreshAction2 extends TraderAction {
	final QuotePanel host;

	RefreshAction2(final QuotePanel view, final String name, final TitleButtonIcon icon) {
		super(name, icon);
		this.host = view;
	}

	@Override
	public void onAction(final ActionEvent event) {
		QuotePanel.getController(this.host).getModel().refresh();
	}
}
