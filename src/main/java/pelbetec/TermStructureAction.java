/*
 * Passes the selected rows and a locally made tag to a ToolSelectionHandler, which has a ToolHost
 * window open the tool and logs a warning otherwise.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The TermStructureAction hotkey: opens the term structure chart of the selected contract.
 */
public class TermStructureAction extends HotkeyAction
{
    /**
     * Built here rather than taken from TagConstants; ACTION and the constructor share it.
     */
    private static final Tag TAG = new Tag("Term_Structure");
    public static final ActionDescriptor ACTION = new ActionDescriptor(TermStructureAction.class, TAG);

    public TermStructureAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
