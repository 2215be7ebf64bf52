package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The help menu's chat item: opens the chat with customer service.
 */
public class CSChatAction extends HotkeyAction
{
    public static final CSChatAction INSTANCE = new CSChatAction();

    public CSChatAction()
    {
        super(TagConstants.CHAT);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
