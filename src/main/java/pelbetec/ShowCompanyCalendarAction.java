package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowCompanyCalendarAction hotkey: opens the company calendar of the selected contract.
 */
public class ShowCompanyCalendarAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowCompanyCalendarAction.class, TagConstants.COMPANY_CALENDAR);

    public ShowCompanyCalendarAction()
    {
        super(TagConstants.COMPANY_CALENDAR);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
