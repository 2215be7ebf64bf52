package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The DuplicateOrderAction hotkey of the order menus. No part of this program does its
 * work yet, so it stays disabled: its menu items show and do not run.
 */
public class DuplicateOrderAction extends HotkeyAction
{
    public static final ActionDescriptor FACTORY = new ActionDescriptor(DuplicateOrderAction.class, TagConstants.DUPLICATE);

    public DuplicateOrderAction()
    {
        super(TagConstants.DUPLICATE);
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
