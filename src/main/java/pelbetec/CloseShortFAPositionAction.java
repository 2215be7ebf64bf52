/*
 * Makes a hotkey action for closing a short advisor position. When it runs, it applies a position
 * hotkey handler to the selection under the source component, in the same way as the long-position
 * counterpart.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The CloseShortFAPositionAction hotkey: opens the closing order of the selected short advisor position.
 */
public class CloseShortFAPositionAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor share this single literal-named tag.
     */
    private static final Tag TAG = new Tag("Close_Short_FA_Position");
    public static final ActionDescriptor ACTION = new ActionDescriptor(CloseShortFAPositionAction.class, TAG);

    public CloseShortFAPositionAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // Each run builds its own handler and access object, so nothing is kept between runs.
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
