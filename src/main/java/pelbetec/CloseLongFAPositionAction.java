/*
 * Makes a hotkey action for closing a long advisor position. When it runs, it applies a position
 * hotkey handler to the selection under the source component, in the same way as the buy
 * facilitation and solicitation actions.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The CloseLongFAPositionAction hotkey: opens the closing order of the selected long advisor position.
 */
public class CloseLongFAPositionAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor share this single literal-named tag.
     */
    private static final Tag TAG = new Tag("Close_Long_FA_Position");
    public static final ActionDescriptor ACTION = new ActionDescriptor(CloseLongFAPositionAction.class, TAG);

    public CloseLongFAPositionAction()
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
