/*
 * Starts a logged-in session from AppContextTest.freshContext and records the FX portfolio
 * layout's columns. It then saves the settings to a file, loads that file into a new Settings, and
 * checks that the same column list comes back. Each column is reduced to its class name plus
 * whether it is shown, so both order and visibility are compared but no other column property is.
 */
package jalrotor.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import belvalio.Settings;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import jtable.basic.IColumn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class PortfolioLayoutSaveTest {

    /**
     * Each entry is the column's class name, with " hidden" appended when the column is not shown;
     * two shown columns of the same class therefore give equal entries.
     */
    private static List<String> columns(PortfolioLayout layout) {
        List<String> names = new ArrayList<String>();
        for (IColumn col : (Iterable<IColumn>) layout) {
            names.add(col.getClass().getName() + (col.shown() ? "" : " hidden"));
        }
        return names;
    }

    @Test
    @Timeout(120) // a failed save shows a modal message
    void theFxPortfolioLayoutComesBackFromTheSavedSettingsAsItWas() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String path = context.getSettingsDir() + "mine.xml";
        final List<String> shown = new ArrayList<String>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                // The same register call is made on both sides, so the comparison is between the
                // layouts each Settings object hands out.
                shown.addAll(columns(context.getSettings().getUiSettings().registerFxPortfolioLayout()));
                ClientApp.getInstance().saveSettings(path);
                AppContext.getMainFrame().dispose();
            }
        });
        // Loading happens only after the event-thread block returns, so the save has finished.
        Settings read = new Settings();
        assertTrue(read.loadFromFile(context, path));
        assertEquals(shown, columns(read.getUiSettings().registerFxPortfolioLayout()));
    }
}
