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

    static {
        // the calendar needs its feature, which the login's calendar permission turns on or off
        feature.selector.FeatureRegistry.register(ShowCompanyCalendarAction.class, feature.selector.FeatureCatalog.CompanyCalendar);
    }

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
