/*
 * Hotkey action under the "Return_Shares" tag; execute passes the source component to
 * dispatchSelection together with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The ReturnSharesAction hotkey: opens the return request for the selected borrowed shares.
 */
public class ReturnSharesAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor both use this one Tag instance, so they carry the same
     * key.
     */
    private static final Tag TAG = new Tag("Return_Shares");
    public static final ActionDescriptor ACTION = new ActionDescriptor(ReturnSharesAction.class, TAG);

    public ReturnSharesAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
