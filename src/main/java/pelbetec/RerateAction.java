/*
 * Hotkey action under the "Rerate" tag; execute passes the source component to dispatchSelection
 * together with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The RerateAction hotkey: opens the rerate request for the selected loan.
 */
public class RerateAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor both use this one Tag instance, so they carry the same
     * key.
     */
    private static final Tag TAG = new Tag("Rerate");
    public static final ActionDescriptor ACTION = new ActionDescriptor(RerateAction.class, TAG);

    public RerateAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
