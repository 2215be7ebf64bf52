/*
 * Content that, on install, attaches itself to the given trading tab through the layout manager's
 * alert contents.
 */
package trader.alert;

import jclient.AppContext;

import belvalio.DefaultContent;

import trader.tab.TradingTab;

/**
 * Alert content attached to a trading tab.
 */
public class AlertContent extends DefaultContent
{
    
    @Override
    public void install(final AppContext context, TradingTab tab)
    {
        context.getLayoutManager().getAlertContents().attach(tab, this);        
    }
}
