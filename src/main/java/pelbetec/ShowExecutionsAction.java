package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.selection.SelectionSnapshot;

import trader.common.tag.TagConstants;

/**
 * Shows the executions: of the selected contracts when made for the selection, else all of them.
 */
public class ShowExecutionsAction extends HotkeyAction
{
    private final boolean forSelection;

    public ShowExecutionsAction()
    {
        this(false);
    }

    public ShowExecutionsAction(boolean forSelection)
    {
        super(TagConstants.EXECUTIONS);
        this.forSelection = forSelection;
    }

    /**
     * Made for the selection, the action needs a selected ticker; otherwise it is always enabled.
     */
    public boolean isEnabledFor(SelectionSnapshot selection)
    {
        return !forSelection || (selection != null && selection.hasFirstTicker());
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
