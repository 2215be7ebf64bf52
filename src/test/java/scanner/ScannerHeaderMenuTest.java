/*
 * Drives a right-button press and release onto the scanner page's result table header and then
 * clicks the Delete item in the column menu that appears. A second event-thread pass checks that
 * the table lost exactly one column. The two passes and the assertions share the seen array: slot
 * 0 holds the column count before the click, 1 the Delete item's text, 2 the name of the pressed
 * column and 3 the count afterwards.
 */
package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import jclient.AppContext;
import jclient.popup.BaseTablePopup;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

class ScannerHeaderMenuTest
{
    /** A right press on the result table's header opens its column menu, whose Delete takes the column out of the table. */
    @Test
    void theResultHeaderMenuDeletesTheColumnFromTheTable() throws Exception
    {
        // A new empty directory each run serves as both the user's directory and the settings
        // directory, with the separator appended.
        final String dir = Files.createTempDirectory("scannerheader").toString() + File.separator;
        // The anonymous Runnables cannot assign locals, so they store results here, and the test
        // thread reads them after invokeAndWait returns.
        final Object[] seen = new Object[4];
        // MouseEvent's class setup takes the toolkit's lock: done here, before a window shows
        MouseEvent.getMouseModifiersText(0);
        // All component work runs on the event thread; an exception wrapped at the catch fails
        // invokeAndWait and so the test.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    AppContext context = new AppContext();
                    context.setLoggedIn(true);
                    context.setUserInfo(new UserInfo(dir, "trader", false));
                    context.setSettingsDir(dir);
                    context.start();
                    new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
                    AppContext.getMainFrame().setSize(800, 600);
                    // The frame is shown and laid out so the header has real bounds and the popup
                    // can be showing, which the search below requires.
                    AppContext.getMainFrame().setVisible(true);
                    AppContext.getMainFrame().validate();
                    ScannerTab tab = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
                    Instrument2.ResultTable table = tab.getHeaderPanel().tableModel().getTable();
                    JTableHeader header = table.getTableHeader();
                    seen[0] = Integer.valueOf(table.getColumnCount());
                    // Column 1 is the second column; a point 5 pixels inside its rectangle, e.g. x
                    // 85 if it spans 80 to 160, aims the menu at that column.
                    Rectangle r = header.getHeaderRect(1);
                    // The popup-trigger flag is true only on the press, so a look and feel that
                    // opens popups on either event still sees a trigger.
                    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                        header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                                r.x + 5, r.y + 5, 1, id == MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
                    JMenuItem delete = null;
                    // The menu is found as a BaseTablePopup listener whose popup is currently
                    // showing; a visible item starting with Delete is kept, the last such one
                    // winning.
                    for (MouseListener l : header.getMouseListeners()) {
                        if (l instanceof BaseTablePopup && ((BaseTablePopup) l).getPopupMenu().isShowing()) {
                            for (Component c : ((BaseTablePopup) l).getPopupMenu().getComponents()) {
                                if (c instanceof JMenuItem && c.isVisible() && ((JMenuItem) c).getText().startsWith("Delete"))
                                    delete = (JMenuItem) c;
                            }
                        }
                    }
                    // The text and column name are read before the click because deleting column 1
                    // changes what sits at that index.
                    seen[1] = delete == null ? null : delete.getText();
                    seen[2] = table.getColumnName(1);
                    if (delete != null)
                        delete.doClick();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // This pass runs after the first one returns, re-reads the table through the selected tab,
        // and disposes the frame.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ScannerTab tab = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
                Instrument2.ResultTable table = tab.getHeaderPanel().tableModel().getTable();
                seen[3] = Integer.valueOf(table.getColumnCount());
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(seen[1] != null, "the header menu shows with its Delete item");
        // The Delete item names the column it removes, so its text holding column 1's name shows
        // the menu targeted the pressed column.
        assertTrue(((String) seen[1]).contains((String) seen[2]), (String) seen[1]);
        // With 10 columns before the click, 9 are expected after it.
        assertEquals(((Integer) seen[0]).intValue() - 1, ((Integer) seen[3]).intValue());
    }
}
