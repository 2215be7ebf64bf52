/*
 * Checks that applying a loaded settings object to the main window turns the context's auto-save
 * timer on or off to match the settings. The whole scenario runs on the event thread through
 * invokeAndWait. The three observed timer states are joined into one string, so the assertion runs
 * back on the test thread.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class AutoSaveLoadTest {

    /**
     * Reads the private autoSaveTimer field by reflection. Auto-save counts as on only when a
     * timer exists and is running, so a timer that was created and then stopped reads as false.
     */
    private static boolean autoSaving(AppContext context) throws Exception {
        java.lang.reflect.Field field = AppContext.class.getDeclaredField("autoSaveTimer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(context);
        return timer != null && timer.isRunning();
    }

    @Test
    void loadedSettingsTurnTheSessionsAutoSaveOnOrOffAsTheyHoldIt() throws Exception {
        final String dir = Files.createTempDirectory("autosave").toString() + File.separator;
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
                    context.setSaveInterval(5);
                    // The save happens before auto-save is switched on, so the stored settings
                    // hold it off. Switching it on afterwards gives the running baseline that the
                    // first load must stop.
                    context.saveSettings(null);
                    context.setAutoSaveSettings(true);
                    boolean before = autoSaving(context);
                    // Settings > Load settings on a file whose auto save is off
                    belvalio.Settings off = new belvalio.Settings();
                    off.loadDefaultSettings(context);
                    window.applySettings(off);
                    boolean afterOff = autoSaving(context);
                    // Switches on, saves, then switches off. The stored settings now hold
                    // auto-save on while the live timer is stopped, so the second load has to
                    // start it.
                    context.setAutoSaveSettings(true);
                    context.saveSettings(null);
                    context.setAutoSaveSettings(false);
                    // and on a file whose auto save is on
                    belvalio.Settings on = new belvalio.Settings();
                    on.loadDefaultSettings(context);
                    window.applySettings(on);
                    seen[0] = before + " " + afterOff + " " + autoSaving(context);
                    context.setAutoSaveSettings(false);
                    window.dispose();
                } catch (Exception e) {
                    seen[0] = e.toString();
                }
            }
        });
        // The states in order are: the baseline, after loading the off settings, and after loading
        // the on settings.
        assertEquals("true false true", seen[0]);
    }
}
