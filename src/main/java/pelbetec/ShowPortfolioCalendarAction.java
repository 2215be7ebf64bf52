package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The ShowPortfolioCalendarAction hotkey: opens the portfolio calendar for the selected contracts.
 */
public class ShowPortfolioCalendarAction extends HotkeyAction
{
    public ShowPortfolioCalendarAction()
    {
        super(TagConstants.PORTFOLIO_CALENDAR);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
