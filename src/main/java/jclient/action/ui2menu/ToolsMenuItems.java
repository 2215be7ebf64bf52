package jclient.action.ui2menu;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import jclient.AppContext;

import pelbetec.HotkeyMgr;

import veldaren.MenuItemWrapper;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * The window items of a Tools menu: a new window, a copy of the current window, and detaching
 * the selected tab into a window of its own.
 */
public class ToolsMenuItems {
    /** Opens a new, empty trading window of the session. */
    public static JMenuItem createNewWindowItem(AppContext app, HotkeyMgr hotkeyMgr) {
        WindowAction action = new WindowAction(new DescriptionTag("New_window"), app, false);
        return new MenuItemWrapper(action, hotkeyMgr, WindowAction.class);
    }

    /** Opens a window like the current one: its title, type and size, placed beside it. */
    public static JMenuItem createCloneWindowItem(AppContext app, HotkeyMgr hotkeyMgr) {
        WindowAction action = new WindowAction(new DescriptionTag("Clone_window"), app, true);
        return new MenuItemWrapper(action, hotkeyMgr, WindowAction.class);
    }

    /** Moves the selected tab of the window into a new window; the last tab stays. */
    public static SimpleAction createDetachAction(final AppContext app, final TradingTab tabWindow) {
        return new SimpleAction(TagConstants.DETACH) {
            @Override
            public void perform(ActionEvent e) {
                TabItem item = tabWindow.getSelectedItem();
                if (item == null || !item.isDetachable() || tabWindow.getPages().size() < 2)
                    return;
                tabWindow.removePage(item);
                TradingTab window = new TradingTab(app, null, item.getTitle());
                window.setWindowType(tabWindow.getWindowType());
                window.setContent(item);
                Rectangle bounds = tabWindow.getBounds();
                window.setBounds(bounds.x + 20, bounds.y + 20, bounds.width, bounds.height);
                window.setVisible(true);
                window.makeCurrent();
            }
        };
    }

    static class WindowAction extends SimpleAction {
        private final AppContext app;
        private final boolean copy;

        WindowAction(DescriptionTag tag, AppContext app, boolean copy) {
            super(tag);
            this.app = app;
            this.copy = copy;
        }

        @Override
        public void perform(ActionEvent e) {
            TradingTab current = copy ? TradingTab.getCurrent() : null;
            TradingTab window = new TradingTab(app, null, current == null ? null : current.getTitle());
            if (current != null) {
                window.setWindowType(current.getWindowType());
                Rectangle bounds = current.getBounds();
                window.setBounds(bounds.x + 20, bounds.y + 20, bounds.width, bounds.height);
            } else {
                window.setSize(640, 480);
                window.setLocationRelativeTo(null);
            }
            window.setVisible(true);
            window.makeCurrent();
        }
    }
}
