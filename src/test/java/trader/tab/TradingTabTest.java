/*
 * Builds bare trading windows with no owner and adds minimal items to them to check placement by
 * title, closing, the current window tracked through activation, and detaching. Each test disposes
 * the windows it creates.
 */
package trader.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;

/**
 * Tab items of a trading window: where a new item goes, and which window and item are current.
 */
class TradingTabTest {
    /**
     * Minimal tab item over an empty panel; its title is fixed at construction, and the group,
     * possibly null, is handed to setGroup.
     */
    static class Item extends TabItem {
        private final String title;
        private final TabGroup group;

        Item(String title, TabGroup group) {
            super(new JPanel());
            this.title = title;
            this.group = group;
            setGroup(group);
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Tab titles in list order joined by commas; a null title appears as "null".
     */
    private static String titles(TradingTab tab) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tab.getTabList().size(); i++)
            sb.append(i == 0 ? "" : ",").append(tab.getTabList().get(i).getTitle());
        return sb.toString();
    }

    @Test
    void titleOrderIgnoresCaseAndBlanksAndGroupsMayAppend() {
        TradingTab tab = new TradingTab(null, (FrameBounds) null, "t");
        try {
            // Each item below is placed through the same strategy, so each insertion is checked
            // against the items already there.
            TabIndexStrategy byTitle = TabIndexStrategy.settingsFinder;
            tab.addPage(new Item("ibm", null), byTitle);
            tab.addPage(new Item(" MSFT ", null), byTitle);
            tab.addPage(new Item("AAPL", null), byTitle);
            tab.addPage(new Item("GOOG", null), byTitle);
            // Case and surrounding blanks are ignored, giving aapl, goog, ibm, msft, so " MSFT "
            // ends up last with its spaces kept.
            assertEquals("AAPL,GOOG,ibm, MSFT ", titles(tab));

            // an item of an appending group and an untitled one go last
            tab.addPage(new Item("A-Group", new TabGroup(true)), byTitle);
            // A null title prints as "null" in titles().
            tab.addPage(new Item(null, null), byTitle);
            assertEquals("AAPL,GOOG,ibm, MSFT ,A-Group,null", titles(tab));
        } finally {
            tab.dispose();
        }
    }

    @Test
    void closingTheWindowClosesItsItems() {
        TradingTab tab = new TradingTab(null, (FrameBounds) null, "t");
        final TradingTab[] closedIn = new TradingTab[1];
        // onClose is overridden to record the window it was called with.
        Item item = new Item("Q", null) {
            public void onClose(TradingTab frame) {
                closedIn[0] = frame;
            }
        };
        tab.addPage(item, null);
        tab.dispose();
        assertSame(tab, closedIn[0]);
        // After the close, the item no longer refers to a window.
        assertNull(item.getFrame());
    }

    @Test
    void theWindowThatTookActivityIsCurrentUntilClosed() {
        TradingTab first = new TradingTab(null, (FrameBounds) null, "first");
        TradingTab second = new TradingTab(null, (FrameBounds) null, "second");
        Item item = new Item("X", null);
        second.addPage(item, null);
        first.setActive(true);
        // second is activated last, so it is the window ClickTraderWindow reports, and item, its
        // only item, is the active one.
        second.setActive(true);
        ClickTraderWindow window = new ClickTraderWindow();
        assertSame(second, window.getWindow());
        assertSame(item, window.getActiveItem());

        second.dispose();
        // Disposing the current window clears it; first is disposed separately.
        assertNull(window.getWindow());
        first.dispose();
    }

    @Test
    void detachingATabShowsItInANewWindowWithoutClosingIt() {
        TradingTab tab = new TradingTab(null, (FrameBounds) null, "t");
        final boolean[] closed = new boolean[1];
        Item item = new Item("Q", null) {
            public boolean isDetachable() {
                return true;
            }

            public void onClose(TradingTab frame) {
                closed[0] = true;
            }
        };
        tab.addPage(new Item("A", null), null);
        tab.addPage(item, null);
        // The item is opened first so the Detach action acts on it.
        tab.openItem(item);
        // the quote matrix window's Tools menu > Detach
        jclient.action.ui2menu.ToolsMenuItems.createDetachAction(null, tab).perform(null);
        // After detaching, the item's frame is the new window that holds it.
        TradingTab window = item.getFrame();
        try {
            assertEquals("A", titles(tab));
            assertEquals("Q", titles(window));
            // Detaching must move the item without calling its onClose.
            assertEquals(false, closed[0]);
        } finally {
            window.dispose();
            tab.dispose();
        }
    }
}
