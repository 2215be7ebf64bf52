package trader.action;

import jclient.AppContext;

import ji18n.Language;

import pelbetec.ViewEntry;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import trader.common.FrameBounds;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * The session's tickets window: a trading window whose tabs are order tickets. Hotkeys and
 * toolbar actions act on the ticket it shows.
 */
public class TicketsView extends TradingTab implements ViewEntry, SelectionProvider2 {

    public TicketsView() {
        super(AppContext.getInstance(), (FrameBounds) null, Language.get("Tickets"));
    }

    /** The hotkey handler of the ticket shown, when that ticket has one. */
    public HotkeyHandler getHotkey() {
        TabItem item = getSelectedItem();
        Object content = item == null ? null : item.getContent();
        return content instanceof ViewEntry ? ((ViewEntry) content).getHotkey() : null;
    }

    /** The selection of the ticket shown, else none. */
    public SelectionProvider getSelectionProvider() {
        TabItem item = getSelectedItem();
        return item == null ? SelectionProvider.EMPTY : item.getSelectionProvider();
    }

    /** Shows the tickets window in front, as the active trading window. */
    public void activate() {
        setVisible(true);
        makeCurrent();
    }
}
