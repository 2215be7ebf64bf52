/*
 * Hotkey action under the "Pre_Borrow_Shares" tag; execute passes the source component to
 * dispatchSelection with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The PreBorrowSharesAction hotkey: opens the pre-borrow request for the selected shares.
 */
public class PreBorrowSharesAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor both use this one Tag instance, so they carry the same
     * key.
     */
    private static final Tag TAG = new Tag("Pre_Borrow_Shares");
    public static final ActionDescriptor ACTION = new ActionDescriptor(PreBorrowSharesAction.class, TAG);

    public PreBorrowSharesAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
