/*
 * Unlike the tool hotkeys in this package, execute skips dispatchSelection and the
 * ToolSelectionHandler and passes an AddFundamentalsHandler to applyToSelection instead;
 * TagConstants.FUNDAMENTALS keys both the descriptor and the action.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowFundamentalsAction hotkey: adds the fundamentals of the selected contract to the window.
 */
public class ShowFundamentalsAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowFundamentalsAction.class, TagConstants.FUNDAMENTALS);

    public ShowFundamentalsAction()
    {
        super(TagConstants.FUNDAMENTALS);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        applyToSelection(source, new AddFundamentalsHandler());
    }
}
