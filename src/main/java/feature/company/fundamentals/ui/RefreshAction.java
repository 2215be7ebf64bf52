/*
 * Title-bar action with a name and icon that, when fired, reloads the QuotePanel's model through
 * its loader.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.TitleButtonIcon;

class RefreshAction extends TraderAction
{
    /**
     * The view is reached through QuotePanel's static getModelOf when the action fires.
     */
    final QuotePanel view;

    RefreshAction(QuotePanel fundamentalsView, String string, TitleButtonIcon titleButtonIcon)
    {
        super(string, titleButtonIcon);
        this.view = fundamentalsView;
    }

    @Override
    public void onAction(ActionEvent event)
    {
        // Shows the next page again (the next button).
        QuotePanel.getModelOf(view).getLoader().reload();
    }
}
