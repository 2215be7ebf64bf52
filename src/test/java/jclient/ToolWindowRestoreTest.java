/*
 * Restores tool windows across simulated restarts: each test starts a context on a fresh temporary
 * folder, marks a window configuration as open, saves, disposes the main frame and starts a second
 * context on the same folder. It then scans the frames for the restored window. The first test
 * checks that the window is visible and that its saved days-to-expiry of 7 comes back. The second
 * test checks that a window closed before the next save is not restored. The third test checks
 * that a restored Quote Matrix window has nearly the width of a newly created one.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

    /**
     * Each call builds a separate AppContext whose user info and settings folder both point at
     * dir. Two calls on the same folder therefore stand for two runs of the program. Callers
     * invoke it on the event thread.
     */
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
        // A fresh temporary folder per test keeps the saved settings of one test from reaching
        // another; the trailing separator is appended to the folder path.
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
                // The isDisplayable check skips frames already disposed by the first start, so
                // only the window that the second start opened is examined.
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

    @Test
    void aRestoredToolWindowThatTheUserClosesIsNotRestoredAtTheNextStart() throws Exception {
        final String dir = Files.createTempDirectory("toolclosed").toString() + File.separator;
        final int[] seen = new int[1];
        final AppContext[] second = new AppContext[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                first.getWindowsSettings().getSetting("Rollover_Options").setOpen(true);
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                second[0] = startIn(dir);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof ManagedTab && frame.isDisplayable() && "Rollover_Options".equals(frame.getTitle()))
                        frame.dispose(); // what the window's close box does
                }
            }
        });
        // After the save, a third start on the same folder counts Rollover_Options frames; each
        // one found is disposed, and the expected count is 0.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                second[0].saveSettings(null);
                AppContext.getMainFrame().dispose();

                startIn(dir);
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof ManagedTab && frame.isDisplayable() && "Rollover_Options".equals(frame.getTitle())) {
                        seen[0]++;
                        frame.dispose();
                    }
                }
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(0, seen[0]);
    }

    @Test
    void aRestoredQuoteMatrixWindowTakesTheSizeOfItsPagesAsANewOneDoes() throws Exception {
        // The current look and feel is kept and put back in the finally block, so the one set for
        // this test does not carry into other tests.
        final javax.swing.LookAndFeel before = javax.swing.UIManager.getLookAndFeel();
        javax.swing.UIManager.setLookAndFeel(obtator.veldaren.plaf.JtsLookAndFeel.class.getName());
        final String dir = Files.createTempDirectory("qmwindow").toString() + File.separator;
        final int[] width = new int[2];
        final AppContext[] first = new AppContext[1];
        final trader.tab.TradingTab[] opened = new trader.tab.TradingTab[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    first[0] = startIn(dir);
                    opened[0] = new trader.quotematrix.QuoteMatrixWindowFactory().createWindow();
                    // The width of a newly created window is the reference the restored window is
                    // compared against.
                    width[0] = opened[0].getWidth();
                }
            });
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    trader.tab.TradingTab window = opened[0];
                    trader.quotematrix.QuoteMatrixTab tab = (trader.quotematrix.QuoteMatrixTab) window.getTabable(0);
                    // The tab writes its state into its content, and copyProperties copies that
                    // content into the saved configuration, which is then marked open and saved.
                    tab.getContent().save(tab);
                    WindowConfiguration saved = first[0].getWindowsSettings().getSetting("Quote Matrix Window");
                    saved.setOpen(true);
                    belvalio.WindowsSettings.copyProperties(tab.getContent(), saved.getContent(trader.quotematrix.QuoteMatrixContent.class));
                    first[0].saveSettings(null);
                    window.dispose();
                    AppContext.getMainFrame().dispose();
                    startIn(dir);
                }
            });
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Frame frame : Frame.getFrames()) {
                        // The restored window is recognised by being visible and having a title
                        // that starts with Quote_Matrix; its width is recorded and the frame
                        // disposed.
                        if (frame instanceof ManagedTab && frame.isVisible() && frame.getTitle().startsWith("Quote_Matrix")) {
                            width[1] = frame.getWidth();
                            frame.dispose();
                        }
                    }
                    AppContext.getMainFrame().dispose();
                }
            });
        } finally {
            javax.swing.UIManager.setLookAndFeel(before);
        }
        // Widths within 10 pixels pass: for example, 600 for the new window and 605 for the
        // restored one differ by 5.
        assertTrue(Math.abs(width[1] - width[0]) < 10, width[0] + " new, restored " + width[1]);
    }
}
