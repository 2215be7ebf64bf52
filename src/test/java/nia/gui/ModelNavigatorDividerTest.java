/*
 * Opens the Model Navigator in a fresh logged-in context whose user and settings folder are a new
 * temp folder, through the main frame's Edit_model action, taking the first showing
 * OptionModelEditorFrame. One test moves the split divider, closes with File > Close, saves
 * settings and disposes the main frame, then reopens in a new context on the same folder and
 * expects the saved place. The other reopens after a close and checks that changing the volatility
 * type changes the view settings' unit. Every window is disposed after each test.
 */
package nia.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import com.ib.jolt.ref.Volatility;
import com.ib.nia.omed.model.control.ViewSettings;

import jclient.AppContext;
import jclient.TradingHotkeys;

import jfix.VolType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModelNavigatorDividerTest
{
    @AfterEach
    void closeWindows() throws Exception
    {
        // Each test starts contexts with their own main frames, so all windows are disposed to
        // keep them from reaching the next test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /** Edit_model in a session of the settings folder: the Model Navigator frame it shows. */
    private static OptionModelEditorFrame openNavigatorIn(String dir)
    {
        // A new context on each call, so the second open in the divider test reads only what was
        // saved in dir.
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        ((TradingHotkeys) AppContext.getMainFrame().getHotkey()).applyEditModel(null);
        // Returns the first showing navigator frame, or null if Edit_model showed none.
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f instanceof OptionModelEditorFrame)
                return (OptionModelEditorFrame) f;
        return null;
    }

    /** The navigator's divider, left with File > Close before Save settings, comes back at the next start. */
    @Test
    void theModelNavigatorsDividerComesBackAfterSaveSettingsAndARestart() throws Exception
    {
        final String dir = Files.createTempDirectory("modelnav").toString() + File.separator;
        final int[] seen = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            OptionModelEditorFrame frame = openNavigatorIn(dir);
            JSplitPane split = (JSplitPane) frame.getContentPane();
            split.setDividerLocation(260);
            // The first item of the first menu is File > Close.
            JMenuItem close = frame.getJMenuBar().getMenu(0).getItem(0);
            close.doClick();
            AppContext.getInstance().saveSettings(null);
            AppContext.getMainFrame().dispose();
            // a new program's navigator view starts at another place
            split.setDividerLocation(90);

            seen[0] = ((JSplitPane) openNavigatorIn(dir).getContentPane()).getDividerLocation();
        });
        assertEquals(260, seen[0]);
    }

    /** The navigator, closed with File > Close and opened again, still follows a change of the volatility units. */
    @Test
    void aReopenedNavigatorFollowsTheVolatilityUnits() throws Exception
    {
        final String dir = Files.createTempDirectory("modelnav").toString() + File.separator;
        final Object[] units = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            openNavigatorIn(dir).getJMenuBar().getMenu(0).getItem(0).doClick();
            ((TradingHotkeys) AppContext.getMainFrame().getHotkey()).applyEditModel(null);
            // The unit is read right after each change: DAILY must give PerTradingDay and ANNUAL
            // PerYear.
            AppContext.getInstance().getSettings().getVolatilitySettings().setVolType(VolType.DAILY);
            units[0] = ViewSettings.getInstance().current().volUnit();
            AppContext.getInstance().getSettings().getVolatilitySettings().setVolType(VolType.ANNUAL);
            units[1] = ViewSettings.getInstance().current().volUnit();
        });
        assertEquals(Volatility.VolUnit.PerTradingDay, units[0]);
        assertEquals(Volatility.VolUnit.PerYear, units[1]);
    }
}
