package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.Tag;

/**
 * The ticker menu's next-contract items: each moves the selected row to the next contract of its
 * series (the next expiry).
 */
public class NextContractAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Next_Contract");
    public static final HotkeyAction[] ACTIONS = { new NextContractAction() };

    public NextContractAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
