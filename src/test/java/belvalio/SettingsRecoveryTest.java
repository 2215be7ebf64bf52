/*
 * Checks the recovery path when the settings file cannot be read at session start: a prompt must
 * offer the previous day's backup, and choosing it must load the backup's values. A separate
 * context builds the backup, which is saved in the folder under the previous day's name beside a
 * truncated main settings file. The new context is then asked for its settings on the event
 * thread. The test thread waits for the InputMessageDialog, clicks its primary button and polls
 * until the settings come back. The finally block disposes any prompt still open.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import feature.messages.InputMessageDialog;
import feature.messages.Messages;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;
import obtator.jutils.BackupDays;
import obtator.jutils.DayTracker;

import trader.common.tag.TagConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Each test needs a modal prompt, so it holds the event thread until that prompt is answered or
 * disposed.
 */
class SettingsRecoveryTest {

    @Test
    @Timeout(90)
    void aBrokenSettingsFileAtTheStartOffersYesterdaysBackupAndTheChosenOneIsRead() throws Exception {
        final String dir = Files.createTempDirectory("settings").toString();
        // yesterday's backup, written by a session of its own folder
        AppContext writer = new AppContext();
        writer.setUserInfo(new UserInfo(dir, "trader", false));
        // The writer's own settings folder is another temporary one, so building the backup does
        // not touch the folder under test.
        writer.setSettingsDir(Files.createTempDirectory("other").toString());
        Settings backup = new Settings();
        backup.initSettings(writer);
        // Defaults are applied first and then the distinctive value 57 is set, so the session can
        // be shown to hold the backup's values.
        backup.applyDefaults();
        backup.getApiSettings().setChoiceInteger(57);
        // The first of the backup days before today. The file name is ROOT, a dot, that day and
        // EXT.
        String day = BackupDays.getPreviousDays(DayTracker.getDayOfWeek())[0];
        Files.writeString(new File(dir, Settings.ROOT + "." + day + Settings.EXT).toPath(), backup.toXml());
        // An unclosed element, so the main settings file cannot be parsed.
        Files.writeString(new File(dir, Settings.ROOT + Settings.EXT).toPath(), "<Settings><Integer name=\"port\">");
        // Enables the recovery prompt so that a hide left over from an earlier run does not skip
        // it.
        Messages.SETTINGS_RECOVERY.setEnabled(true);
        final AppContext context = contextIn(dir);

        final Settings[] read = new Settings[1];
        // invokeLater because getSettings waits on the modal prompt; read[0] stays null until the
        // prompt is answered.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                read[0] = context.getSettings();
            }
        });
        try {
            // the user takes the offered file with the prompt's first (default) button
            final AbstractButton take = waitForButton(TagConstants.DEFAULT_PRIMARY_TAG.getText());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    take.doClick();
                }
            });
            // Up to 400 waits of 50 ms for the read to finish.
            for (int i = 0; i < 400 && read[0] == null; i++)
                Thread.sleep(50);
            assertNotNull(read[0], "the chosen backup is read, and no other prompt follows");
            assertEquals(57, read[0].getApiSettings().getChoiceInteger(), "the backup's values are the session's");
        } finally {
            // a prompt left open would hold the event thread for the tests after this one
            for (int i = 0; i < 200 && read[0] == null; i++) {
                // While no settings were read, recovery dialogs are disposed for up to about 20
                // seconds, so a prompt that shows late is closed too.
                Window[] windows = Window.getWindows();
                for (int w = 0; w < windows.length; w++) {
                    if (windows[w] instanceof InputMessageDialog)
                        windows[w].dispose();
                }
                Thread.sleep(100);
            }
        }
    }

    /**
     * Returns the button from the first showing InputMessageDialog. A showing prompt without that
     * button fails at once rather than being waited on.
     */
    private static AbstractButton waitForButton(String text) throws InterruptedException {
        for (int tries = 0; tries < 400; tries++) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++) {
                if (windows[i] instanceof InputMessageDialog && windows[i].isShowing()) {
                    AbstractButton b = find(windows[i], text);
                    assertNotNull(b);
                    return b;
                }
            }
            Thread.sleep(50);
        }
        // After 400 tries of 50 ms with no showing prompt, the test fails.
        throw new AssertionError("no prompt offers the backups");
    }

    /**
     * Depth-first search for a button whose text equals the given text exactly. A button with
     * other text is still searched as a container.
     */
    private static AbstractButton find(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText()))
                return (AbstractButton) children[i];
            if (children[i] instanceof Container) {
                AbstractButton b = find((Container) children[i], text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /** A session made on the event thread with its user and settings folder set in the same event: a window left by an earlier test, repainting meanwhile, would otherwise read the new session's settings before it has its folder. */
    private static AppContext contextIn(final String dir) throws Exception {
        // Making the context and setting its user and folder inside one invokeAndWait means no
        // other event runs between these steps.
        final AppContext[] made = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new AppContext();
            made[0].setUserInfo(new UserInfo(dir, "trader", false));
            made[0].setSettingsDir(dir);
        });
        return made[0];
    }
}
