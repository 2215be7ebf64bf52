/*
 * Hotkey action under the "Open_Blotter" tag; execute passes the source component to
 * dispatchSelection together with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The OpenBlotterAction hotkey: opens the blotter for the selected orders.
 */
public class OpenBlotterAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor both use this one Tag instance, so they carry the same
     * key.
     */
    private static final Tag TAG = new Tag("Open_Blotter");
    public static final ActionDescriptor ACTION = new ActionDescriptor(OpenBlotterAction.class, TAG);

    public OpenBlotterAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
