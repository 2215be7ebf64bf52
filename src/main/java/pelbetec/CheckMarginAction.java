package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The CheckMarginAction hotkey: checks the margin of each selected order (CheckMarginHandler).
 */
public class CheckMarginAction extends HotkeyAction
{
    public CheckMarginAction()
    {
        super(TagConstants.CHECK_MARGIN);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        applyToSelection(source, new CheckMarginHandler(this, app));
    }
}
