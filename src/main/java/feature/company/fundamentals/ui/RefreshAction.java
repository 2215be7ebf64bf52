package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.TitleButtonIcon;

class RefreshAction extends TraderAction
{
    final FundamentalsView view;

    RefreshAction(FundamentalsView fundamentalsView, String string, TitleButtonIcon titleButtonIcon)
    {
        super(string, titleButtonIcon);
        this.view = fundamentalsView;
    }

    @Override
    public void onAction(ActionEvent event)
    {
        // Reloads through the view model's loader.
        FundamentalsView.getModelOf(view).getLoader().reload();
    }
}
