package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The ShowNewsExternallyAction hotkey: shows the news of the selected contract outside the program's news window.
 */
public class ShowNewsExternallyAction extends HotkeyAction
{
    public ShowNewsExternallyAction()
    {
        super(TagConstants.NEWS_EXTERNAL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
