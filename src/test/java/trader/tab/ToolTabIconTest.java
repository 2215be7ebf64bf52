/*
 * Saves settings with a tool window marked open, starts again from the same directory, and reads
 * the icon of the first tab in the restored tool window, comparing it with the registry's icon by
 * identity. The helper runs once per tool, each time in its own temporary directory, and disposes
 * every frame before returning.
 */
package trader.tab;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Frame;
import java.nio.file.Files;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import feature.optionhedger.rollover.RolloverOptionsContent;
import feature.optionhedger.rollover.RolloverOptionsTab;
import feature.optionhedger.write.WriteOptionsContent;
import feature.optionhedger.write.WriteOptionsTab;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.IconRegistry;
import trader.configuration.data.ConfigType;

/** A rollover or write-options window kept open in the settings shows its tool's icon on its tab. */
class ToolTabIconTest {

    /**
     * A new logged-in context whose user and settings directory are both dir, so a second start
     * reads the first one's save.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    /**
     * window names the settings entry, content is the content class the entry is asked for, and
     * tab is the class the restored window's selected item must have; returns null when no such
     * window is found.
     */
    private static Icon iconOfOpenedTool(String window, Class content, Class tab) throws Exception {
        final String dir = Files.createTempDirectory("tooltab").toString() + java.io.File.separator;
        final Icon[] icon = new Icon[1];
        SwingUtilities.invokeAndWait(() -> {
            AppContext first = startIn(dir);
            first.getWindowsSettings().getSetting(window).setOpen(true);
            // Asks the entry for its content of the given class before saving; the return value is
            // not used.
            first.getWindowsSettings().getSetting(window).getContent(content);
            first.saveSettings(null);
            // The first start's main frame is disposed before the second start creates its own.
            AppContext.getMainFrame().dispose();
            startIn(dir);
            for (Frame frame : Frame.getFrames())
                if (frame instanceof TradingTab && frame.isDisplayable() && tab.isInstance(((TradingTab) frame).getSelectedItem()))
                    icon[0] = ((JTabbedPane) ((TradingTab) frame).getContentPane().getComponent(0)).getIconAt(0);
            for (Frame frame : Frame.getFrames())
                frame.dispose();
        });
        return icon[0];
    }

    @Test
    void theRolloverAndWriteOptionsWindowsTabsShowTheirToolsIcons() throws Exception {
        // assertSame requires the very registry icon instance, not an equal copy.
        assertSame(IconRegistry.ROLLOVER_OPTIONS, iconOfOpenedTool(ConfigType.ROLLOVER_OPTIONS.getName(), RolloverOptionsContent.class, RolloverOptionsTab.class));
        assertSame(IconRegistry.WRITE_OPTIONS, iconOfOpenedTool(ConfigType.WRITE_OPTIONS.getName(), WriteOptionsContent.class, WriteOptionsTab.class));
    }
}
