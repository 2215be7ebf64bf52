package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The Greek portfolio hotkey: hands the selected rows to the window's hotkey handler, which shows
 * their greek portfolio.
 */
public class GreekPortfolioAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Greek_portfolio");
    public static final ActionDescriptor ACTION = new ActionDescriptor(GreekPortfolioAction.class, TAG);

    public GreekPortfolioAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new GreekPortfolioSelectionHandler(this));
    }
}
