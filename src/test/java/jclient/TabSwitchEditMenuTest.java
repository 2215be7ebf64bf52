/*
 * Builds a page with two rows and copies and pastes it into a second tab. It then selects the
 * first tab through the tab pane and clicks Edit > Insert Row on the menu bar. The insert must add
 * a row to the first page, two to three, while the copy keeps its two rows. Results leave the
 * event-thread Runnable as strings in an array and are compared after it ends.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.page.PageTag;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;

class TabSwitchEditMenuTest {

    @Test
    void afterClickingBackToTheFirstTabEditInsertRowGoesIntoThePageThatTabShows() throws Exception {
        final String dir = Files.createTempDirectory("tabswitch").toString() + File.separator;
        final String[] seen = new String[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                ClientMenuOwner main = AppContext.getMainFrame();
                context.getPageManager().addPage(page, main, new MainContent(), TabIndexStrategy.DEFAULT);
                page.addRow();
                page.addRow();
                // The paste makes the second tab, whose page is read back as item 1.
                PageTag.COPY_PAGE.actionPerformed(null);
                PageTag.PASTE_PAGE.actionPerformed(null);
                AccountInfo copy = main.getItemAt(1).getAccountInfo();
                // the pasted page is the one shown: its tab is selected
                seen[0] = String.valueOf(main.getAccountInfo() == copy && main.getSelectedItem().getAccountInfo() == copy);
                // the user clicks the first tab, as the tab pane selects it
                for (Component c : main.getContentPane().getComponents())
                    if (c instanceof JTabbedPane)
                        ((JTabbedPane) c).setSelectedIndex(0);
                page.getTable().setRowSelectionInterval(0, 0);
                JMenuBar bar = main.getJMenuBar();
                for (int i = 0; i < bar.getMenuCount(); i++) {
                    JMenu menu = bar.getMenu(i);
                    // Only the menu titled Edit_menu is opened; null entries and other menus are
                    // skipped.
                    if (menu == null || !"Edit_menu".equals(menu.getText()))
                        continue;
                    // The menu is selected and its popup shown before the click, as when a user
                    // opens it, and hidden again afterwards.
                    menu.setSelected(true);
                    menu.setPopupMenuVisible(true);
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        JMenuItem item = menu.getItem(j);
                        // getItem returns null for separators, hence the null check; the item is
                        // matched by INSERT_ROW's text.
                        if (item != null && TagConstants.INSERT_ROW.getText().equals(item.getText()))
                            item.doClick();
                    }
                    menu.setPopupMenuVisible(false);
                }
                // The counts are read after the click, so they show which page gained the row.
                seen[1] = String.valueOf(page.getRowCount());
                seen[2] = String.valueOf(copy.getRowCount());
                main.dispose();
            }
        });
        assertEquals("true", seen[0]);
        assertEquals("3", seen[1]);
        assertEquals("2", seen[2]);
        new File(dir).deleteOnExit();
    }
}
