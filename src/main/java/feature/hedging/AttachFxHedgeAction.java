package feature.hedging;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;

import trader.common.tag.TagConstants;

/**
 * The AttachFxHedgeAction hotkey of the order menus. No part of this program does its
 * work yet, so it stays disabled: its menu items show and do not run.
 */
public class AttachFxHedgeAction extends HotkeyAction
{
    public AttachFxHedgeAction()
    {
        super(TagConstants.FX_HEDGE);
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
