package feature.hedging;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;

import trader.common.tag.TagConstants;

/**
 * The AttachDeltaHedgeAction hotkey of the order menus. No part of this program does its
 * work yet, so it stays disabled: its menu items show and do not run.
 */
public class AttachDeltaHedgeAction extends HotkeyAction
{
    public AttachDeltaHedgeAction()
    {
        super(TagConstants.DELTA_HEDGE);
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
