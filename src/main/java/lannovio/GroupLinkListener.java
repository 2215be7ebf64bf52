/*
 * Links a depth window to its window group. When a group message carries a different contract, it
 * cancels any open quote-table edit and then has the owner activate that contract. It joins
 * GroupManager when constructed. unregister removes it and clears the book, after which getGroup
 * reports GROUP_NONE.
 */
package lannovio;

import java.awt.Window;

import feature.group.GroupListener;
import feature.group.GroupManager;
import feature.group.GroupMessage;

import jclient.Contract2;

import belvalio.WindowGroup;

class GroupLinkListener implements GroupListener
{

    public void onGroupMessage(GroupMessage message)
    {
        Contract2 security = message.getContract();

        // This is an identity check: the very same contract object returns without activate, but
        // an equal yet distinct object still goes on to activate.
        if (security == owner.getContract())
        {
            return;
        }

        if (security != null)
        {
            if (book.getQuotePanel().getQuoteTable().isEditing())
            {
                book.getQuotePanel().getQuoteTable().getCellEditor().cancelCellEditing();
            }

            owner.activate(security, false);
        }
    }

    public boolean isGroupSource()
    {
        return false;
    }

    public Window getWindow()
    {
        return book;
    }

    public WindowGroup getGroup()
    {
        return book != null ? book.getGroup() : WindowGroup.GROUP_NONE;
    }

    void unregister()
    {
        GroupManager.getInstance().removeListener(this);
        book = null;
    }

    GroupLinkListener(MarketDepthWindow marketDepthWindow, DeepBookWindow2 window)
    {
        owner = marketDepthWindow;
        book = window;
        GroupManager.getInstance().addListener(this);
    }

    private DeepBookWindow2 book;
    final MarketDepthWindow owner;
}
