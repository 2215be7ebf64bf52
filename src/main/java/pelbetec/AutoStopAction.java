package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The AutoStopAction hotkey of the order menus. No part of this program does its
 * work yet, so it stays disabled: its menu items show and do not run.
 */
public class AutoStopAction extends HotkeyAction
{
    public AutoStopAction()
    {
        super(TagConstants.AUTO_STOP);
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
