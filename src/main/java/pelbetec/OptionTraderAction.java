/*
 * Hotkey action keyed by TagConstants.OPTION_TRADER; execute passes the source component to
 * dispatchSelection together with a ToolSelectionHandler built from the action's tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The OptionTraderAction hotkey: opens the option trader for the selected underlying.
 */
public class OptionTraderAction extends HotkeyAction
{
    /**
     * Uses the same constant the constructor passes to super, so the descriptor and the action
     * share one key.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(OptionTraderAction.class, TagConstants.OPTION_TRADER);

    public OptionTraderAction()
    {
        super(TagConstants.OPTION_TRADER);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
