package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import lannovio.MarketDepthWindow;

import pelbetec.selection.Selection;

import trader.common.WindowSettings;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The MarketDepthAction hotkey: opens a market depth window for each selected contract.
 */
public class MarketDepthAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(MarketDepthAction.class, TagConstants.MARKET_DEPTH);

    public MarketDepthAction()
    {
        super(TagConstants.MARKET_DEPTH);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        final Selection[] selections = getSelections(source);
        if (selections == null || selections.length == 0)
        {
            throw InsufficientDataException.contractRequired();
        }
        for (int i = 0; i < selections.length; i++)
        {
            // A blank row opens the window with no contract (Contract2.NONE); one is attached later.
            Contract2 ticker = selections[i].getTicker();
            new MarketDepthWindow(ticker != null ? ticker : Contract2.NONE, new WindowSettings(), true);
        }
    }
}
