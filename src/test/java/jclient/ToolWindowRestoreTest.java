package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.WindowConfiguration;

import feature.optionhedger.rollover.RolloverOptionsContent;
import feature.optionhedger.rollover.RolloverOptionsTab;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class ToolWindowRestoreTest {

    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    @Test
    void aToolWindowKeptOpenInTheSavedSettingsComesBackWithItsContentAtTheNextStart() throws Exception {
        final String dir = Files.createTempDirectory("toolwindow").toString() + File.separator;
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                WindowConfiguration saved = first.getWindowsSettings().getSetting("Rollover_Options");
                saved.setOpen(true);
                ((RolloverOptionsContent) saved.getContent(RolloverOptionsContent.class)).setDaysExpire(7);
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                startIn(dir);
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof ManagedTab && frame.isDisplayable() && "Rollover_Options".equals(frame.getTitle())) {
                        RolloverOptionsTab tab = (RolloverOptionsTab) ((ManagedTab) frame).getSelectedItem();
                        seen[0] = String.valueOf(frame.isVisible());
                        seen[1] = String.valueOf(tab.getContent().getDaysExpire());
                        frame.dispose();
                    }
                }
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("true", seen[0]);
        assertEquals("7", seen[1]);
    }
}
