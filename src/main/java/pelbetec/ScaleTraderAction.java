/*
 * Hotkey action under the "Scale_Trader" tag; execute passes the source component to
 * dispatchSelection together with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The ScaleTraderAction hotkey: opens the scale trader for the selected contract.
 */
public class ScaleTraderAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor both use this one Tag instance, so they carry the same
     * key.
     */
    private static final Tag TAG = new Tag("Scale_Trader");
    public static final ActionDescriptor ACTION = new ActionDescriptor(ScaleTraderAction.class, TAG);

    public ScaleTraderAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
