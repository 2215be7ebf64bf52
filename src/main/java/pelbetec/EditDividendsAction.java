/*
 * Hotkey action for TagConstants.EDIT_DIVIDENDS that hands the source component's selection,
 * through the inherited dispatchSelection, to a ToolSelectionHandler built from its tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The EditDividendsAction hotkey: opens the dividend schedule of the selected contract for editing.
 */
public class EditDividendsAction extends HotkeyAction
{
    /**
     * ACTION pairs this class with the same tag the constructor passes to super, so the two stay
     * in step.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(EditDividendsAction.class, TagConstants.EDIT_DIVIDENDS);

    public EditDividendsAction()
    {
        super(TagConstants.EDIT_DIVIDENDS);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
