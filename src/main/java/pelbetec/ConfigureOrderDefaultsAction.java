/*
 * Hotkey action for TagConstants.CONFIGURE_ORDER_DEFAULTS that passes the source component's
 * selection, through the inherited dispatchSelection, to a ToolSelectionHandler built from its
 * tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ConfigureOrderDefaultsAction hotkey: opens the order defaults of the selected contract.
 */
public class ConfigureOrderDefaultsAction extends HotkeyAction
{
    /**
     * The descriptor names the same tag the constructor passes to super, so change both together.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(ConfigureOrderDefaultsAction.class, TagConstants.CONFIGURE_ORDER_DEFAULTS);

    public ConfigureOrderDefaultsAction()
    {
        super(TagConstants.CONFIGURE_ORDER_DEFAULTS);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
