package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The AskIBOrdersAction hotkey: asks the broker's desk to work orders for the selected contract.
 */
public class AskIBOrdersAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Ask_IB_Orders");
    public static final ActionDescriptor ACTION = new ActionDescriptor(AskIBOrdersAction.class, TAG);

    public AskIBOrdersAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
