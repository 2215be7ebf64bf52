package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The help menu's mistrade report: sends the mistrade request for the selected trade.
 */
public class ReportMistradeAction extends HotkeyAction
{
    public static final ReportMistradeAction INSTANCE = new ReportMistradeAction();

    public ReportMistradeAction()
    {
        super(TagConstants.MISTRADE_REQUEST);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
