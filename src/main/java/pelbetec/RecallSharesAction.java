/*
 * Hotkey action under the "Recall_Shares" tag; execute passes the source component to
 * dispatchSelection together with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The RecallSharesAction hotkey: opens the recall request for the selected lent shares.
 */
public class RecallSharesAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor both use this one Tag instance, so they carry the same
     * key.
     */
    private static final Tag TAG = new Tag("Recall_Shares");
    public static final ActionDescriptor ACTION = new ActionDescriptor(RecallSharesAction.class, TAG);

    public RecallSharesAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
