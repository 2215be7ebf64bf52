package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The Chart Trader hotkey: hands the selected rows to the window's hotkey handler, which opens the
 * chart trader for them.
 */
public class ChartTraderAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Chart_trader");
    public static final ActionDescriptor ACTION = new ActionDescriptor(ChartTraderAction.class, TAG);

    public ChartTraderAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ChartTraderSelectionHandler(this));
    }
}
