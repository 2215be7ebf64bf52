package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The DeactivateAllAction hotkey of the order menus. No part of this program does its
 * work yet, so it stays disabled: its menu items show and do not run.
 */
public class DeactivateAllAction extends HotkeyAction
{
    public DeactivateAllAction()
    {
        super(TagConstants.DEACTIVATE_ALL);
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
