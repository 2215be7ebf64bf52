package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The RestoreOrderAction hotkey of the order menus. No part of this program does its work yet, so
 * it stays disabled: its menu items show and do not run.
 */
public class RestoreOrderAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Restore_order");
    public static final ActionDescriptor FACTORY = new ActionDescriptor(RestoreOrderAction.class, TAG);

    public RestoreOrderAction()
    {
        super(TAG);
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // disabled (isEnabled), never run
    }
}
