package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.TitleButtonIcon;

class RefreshAction extends TraderAction
{
    final QuotePanel view;

    RefreshAction(QuotePanel fundamentalsView, String string, TitleButtonIcon titleButtonIcon)
    {
        super(string, titleButtonIcon);
        this.view = fundamentalsView;
    }

    @Override
    public void onAction(ActionEvent event)
    {
        // Reloads through the view model's loader.
        QuotePanel.getModelOf(view).getLoader().reload();
    }
}
