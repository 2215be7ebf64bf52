package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The SetAlarmAction hotkey: sets a price alarm on the selected contract.
 */
public class SetAlarmAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(SetAlarmAction.class, TagConstants.ALARM);

    static {
        // an alarm needs its feature, as the alert actions need theirs
        feature.selector.FeatureRegistry.register(SetAlarmAction.class, feature.selector.FeatureCatalog.Alarms);
    }

    public SetAlarmAction()
    {
        super(TagConstants.ALARM);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
