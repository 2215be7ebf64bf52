package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowNewsInternallyAction hotkey: shows the news of the selected contract in the program's news window.
 */
public class ShowNewsInternallyAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowNewsInternallyAction.class, TagConstants.NEWS_INTERNAL);

    public ShowNewsInternallyAction()
    {
        super(TagConstants.NEWS_INTERNAL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
