/*
 * Checks that Save settings keeps a choice made in an open rollover or write-options tool window.
 * Each case starts the application three times in one temporary settings directory: first to mark
 * the window open and save, then to press the choice in the reopened window and save, then to read
 * whether the choice is still selected. Helpers find the tool window among open frames by the type
 * of its selected tab and search its components for a button by text.
 */
package feature.optionhedger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import belvalio.WindowConfiguration;

import feature.optionhedger.rollover.RolloverOptionsContent;
import feature.optionhedger.rollover.RolloverOptionsTab;
import feature.optionhedger.write.WriteOptionsContent;
import feature.optionhedger.write.WriteOptionsTab;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.configuration.data.ConfigType;
import trader.tab.TradingTab;

/** Save settings keeps the choices of an open rollover or write-options window's form, so the next start shows them. */
class OptionHedgerSaveTest {

    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    /**
     * Set by keptAfterSave before any lookup; toolWindow matches frames whose selected item is an
     * instance of this class.
     */
    private static Class tab;

    /** The newest open window whose tab is the tool's. */
    private static TradingTab toolWindow() {
        // Keeps the last matching frame in getFrames order, and returns null when none matches.
        TradingTab found = null;
        for (Frame frame : Frame.getFrames())
            if (frame instanceof TradingTab && frame.isDisplayable() && tab.isInstance(((TradingTab) frame).getSelectedItem()))
                found = (TradingTab) frame;
        return found;
    }

    /**
     * Depth-first search returning the first button whose text equals the given text, or null.
     */
    private static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            AbstractButton b = k instanceof Container ? button((Container) k, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Called between starts and at the end, when either window may be absent.
     */
    private static void closeAll() {
        if (toolWindow() != null)
            toolWindow().dispose();
        if (AppContext.getMainFrame() != null)
            AppContext.getMainFrame().dispose();
    }

    /** Opens the tool's window from the settings, presses the choice, saves, starts again: is the choice pressed? */
    private static boolean keptAfterSave(final String window, final Class content, Class tabClass, final String choice) throws Exception {
        tab = tabClass;
        final String dir = Files.createTempDirectory("toolsave").toString() + File.separator;
        final boolean[] kept = new boolean[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                AppContext first = startIn(dir);
                WindowConfiguration saved = first.getWindowsSettings().getSetting(window);
                // Marking the window open and creating its content before saving is what lets the
                // second start reopen it.
                saved.setOpen(true);
                saved.getContent(content);
                first.saveSettings(null);
                closeAll();

                AppContext second = startIn(dir);
                // Throws NullPointerException if the second start did not reopen the window or no
                // button has the choice's text.
                button(toolWindow().getContentPane(), choice).doClick();
                second.saveSettings(null);
                closeAll();

                startIn(dir);
                kept[0] = button(toolWindow().getContentPane(), choice).isSelected();
            });
        } finally {
            // Runs even when an exception inside the lambda ends the test early, so no window is
            // left to the next test.
            SwingUtilities.invokeAndWait(OptionHedgerSaveTest::closeAll);
        }
        return kept[0];
    }

    /** The rollover configuration is initialised when the settings bind it, so its shared content takes the window's choices too. */
    @Test
    void rollPutsChosenInAnOpenRolloverWindowIsKeptBySaveSettings() throws Exception {
        assertEquals(true, keptAfterSave(ConfigType.ROLLOVER_OPTIONS.getName(), RolloverOptionsContent.class, RolloverOptionsTab.class, "puts"));
        // After choosing puts, the rollover configuration's shared content in the last started
        // context must report isCalls false.
        assertEquals(false, AppContext.getInstance().getSettings().getTraderSettings().getRolloverOptionsConfig().getContent().isCalls());
    }

    @Test
    void writePutsChosenInAnOpenWriteOptionsWindowIsKeptBySaveSettings() throws Exception {
        assertEquals(true, keptAfterSave(ConfigType.WRITE_OPTIONS.getName(), WriteOptionsContent.class, WriteOptionsTab.class, "Write_puts_for_existing_short_stock_positions"));
    }
}
