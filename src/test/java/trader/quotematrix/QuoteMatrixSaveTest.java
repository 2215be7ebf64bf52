/*
 * Runs three application starts against one temporary settings directory on the event thread: the
 * first marks the quote matrix window open with two meta columns and saves, the second lets the
 * window restore, adds a group header named Energy and saves again, and the third restores once
 * more and reports row 0. Each start is followed by closeAll so frames from one start do not
 * answer restoredPage in the next.
 */
package trader.quotematrix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import belvalio.WindowConfiguration;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;
import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.tab.TradingTab;

/** Save Settings keeps the rows of an open quote matrix window, so the next start restores them. */
class QuoteMatrixSaveTest {

    /**
     * Each call builds a new logged-in context whose user and settings both point at dir, so every
     * start reads what the previous one saved.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    /** The first page of the quote matrix window the start restored. */
    private static QuoteMatrixPage restoredPage() {
        // Scans every frame still displayable and returns page 0 of the first quote matrix tab
        // found; null when no such window was restored.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof TradingTab && frame.isDisplayable() && ((TradingTab) frame).getSelectedItem() instanceof QuoteMatrixTab)
                return (QuoteMatrixPage) ((QuoteMatrixTab) ((TradingTab) frame).getSelectedItem()).getPageAt(0);
        }
        return null;
    }

    /**
     * Disposes the quote matrix windows and the main frame, if any, so the next start's frame
     * search sees only fresh windows.
     */
    private static void closeAll() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof TradingTab && frame.isDisplayable() && ((TradingTab) frame).getSelectedItem() instanceof QuoteMatrixTab)
                frame.dispose();
        }
        if (AppContext.getMainFrame() != null)
            AppContext.getMainFrame().dispose();
    }

    @Test
    void aSectionAddedToARestoredQuoteMatrixIsThereAfterSaveSettingsAndTheNextStart() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        // A separator is appended, so dir ends with one when passed as the settings directory.
        final String dir = Files.createTempDirectory("qmsave").toString() + File.separator;
        final String[] seen = new String[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                AppContext first = startIn(dir);
                WindowConfiguration saved = first.getWindowsSettings().getSetting("Quote Matrix Window");
                saved.setOpen(true);
                // The content the restored window is built from; two meta columns are set together
                // with a new meta column content.
                QuoteMatrixContent content = (QuoteMatrixContent) saved.getContent(QuoteMatrixContent.class);
                content.setMetaColumnsNum(2);
                content.setMetaColumns(new ArMetaColumnContent());
                first.saveSettings(null);
                closeAll();

                AppContext second = startIn(dir);
                // insertRows(0, title, false) puts a group header titled Energy at row 0 of the
                // restored page.
                restoredPage().insertRows(0, "Energy", false);
                second.saveSettings(null);
                closeAll();

                startIn(dir);
                QuoteMatrixPage page = restoredPage();
                // Renders as "true Energy" when row 0 is a group header with that title, so a
                // single assertion covers both.
                seen[0] = page.getRow(0) == null ? "no row" : page.getRow(0).isGroupHeader() + " " + page.getRow(0).getTitle();
            });
        } finally {
            SwingUtilities.invokeAndWait(QuoteMatrixSaveTest::closeAll);
            UIManager.setLookAndFeel(before);
        }
        // Asserted outside invokeAndWait, after the cleanup has run.
        assertEquals("true Energy", seen[0]);
    }
}
