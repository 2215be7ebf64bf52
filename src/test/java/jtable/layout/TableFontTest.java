/*
 * Starts a logged-in context with settings in a temporary directory, builds a LayoutTable over a
 * new Layout, then sets the session's table font to 10-point and then 20-point Serif. It expects
 * the table and its layout model to report the 20-point font and the row height to equal that
 * font's line height, which must exceed the height seen after the 10-point font. Values are
 * gathered into seen on the event thread and compared after invokeAndWait returns.
 */
package jtable.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jcolumn.Layout;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** A table font set on the session reaches the layout tables: their font, their rows' font and their row height. */
class TableFontTest {

    @Test
    void aNewTableFontResizesTheRowsOfTheTablesThatShowIt() throws Exception {
        final String dir = Files.createTempDirectory("fonts").toString() + File.separator;
        final Object[] seen = new Object[6];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                // The table exists before either font is set, so it must pick up font changes made
                // after construction.
                LayoutTable table = new LayoutTable(new LayoutTableModel(new Layout("fonts"), null, false));
                context.setTableFont(new Font("Serif", Font.PLAIN, 10));
                // The height after the 10-point font is the baseline the final height must exceed.
                seen[0] = Integer.valueOf(table.getRowHeight());
                Font big = new Font("Serif", Font.PLAIN, 20);
                context.setTableFont(big);
                seen[1] = big;
                seen[2] = table.getFont();
                seen[3] = table.layoutModel().getFont();
                // The expected row height is the big font's FontMetrics height, measured through
                // the table itself.
                seen[4] = Integer.valueOf(table.getFontMetrics(big).getHeight());
                seen[5] = Integer.valueOf(table.getRowHeight());
                table.destroy();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(seen[1], seen[2]);
        assertEquals(seen[1], seen[3]);
        assertEquals(seen[4], seen[5]);
        assertTrue(((Integer) seen[5]).intValue() > ((Integer) seen[0]).intValue());
    }
}
