/*
 * Checks that loading saved settings restores the always-on-top option on both the context and the
 * main window. On the event thread the option is saved as true, then turned off on the context and
 * at frame level. Fresh Settings loaded from the folder are then applied to the window. The result
 * leaves the runnable as one string holding both flags.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class LoadSettingsOnTopTest {

    @Test
    void loadedSettingsKeepTheMainWindowOnTopAsTheyHoldIt() throws Exception {
        final String dir = Files.createTempDirectory("ontop").toString() + File.separator;
        final String[] seen = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    AppContext context = new AppContext();
                    context.setLoggedIn(true);
                    context.setUserInfo(new UserInfo(dir, "trader", false));
                    context.setSettingsDir(dir);
                    context.start();
                    ClientApp window = (ClientApp) AppContext.getMainFrame();
                    // the configuration's on-top option, saved on
                    context.setAlwaysOnTop(true);
                    context.saveSettings(null);
                    context.setAlwaysOnTop(false);
                    // Both the context flag and the frame-level switch are cleared, so "true true"
                    // can only come from the loaded settings.
                    FrameSupport.setAlwaysOnTop(false);
                    // Settings > Load settings on that file
                    belvalio.Settings loaded = new belvalio.Settings();
                    loaded.loadDefaultSettings(context);
                    window.applySettings(loaded);
                    seen[0] = context.isAlwaysOnTop() + " " + window.isAlwaysOnTop();
                    window.dispose();
                } catch (Exception e) {
                    // An exception inside the runnable becomes the seen text, so the assertion
                    // fails with its message.
                    seen[0] = e.toString();
                }
            }
        });
        assertEquals("true true", seen[0]);
    }
}
