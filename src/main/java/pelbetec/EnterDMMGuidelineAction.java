package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The DMM guideline hotkey: hands the selected rows to the window's hotkey handler, which enters a
 * guideline for them.
 */
public class EnterDMMGuidelineAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Enter_DMM_guideline");
    public static final ActionDescriptor ACTION = new ActionDescriptor(EnterDMMGuidelineAction.class, TAG);

    public EnterDMMGuidelineAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new DMMGuidelineSelectionHandler(this));
    }
}
