package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The AutoComboLmtAction hotkey of the order menus. No part of this program does its
 * work yet, so it stays disabled: its menu items show and do not run.
 */
public class AutoComboLmtAction extends HotkeyAction
{
    public AutoComboLmtAction()
    {
        super(TagConstants.AUTO_COMBO_LMT);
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
