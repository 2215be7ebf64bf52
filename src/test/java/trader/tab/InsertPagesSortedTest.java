/*
 * Starts a logged-in context and adds pages to the main frame through the page manager, with the
 * UI setting on for two pages and off for a third, and reads the main frame's tab titles after
 * each phase. The main frame is disposed in a finally block inside the event-thread task, and the
 * captured strings are asserted afterwards.
 */
package trader.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

/** The display option Insert pages sorted places a page added to the main window by its title; off, a new page goes last. */
class InsertPagesSortedTest {

    /**
     * Creates a page with the given title and a layout loaded from null, and adds it to the main
     * frame with the default index strategy, leaving placement to the setting.
     */
    private static void addPage(AppContext context, String name) {
        context.getPageManager().addPage(AccountInfo.create(name, "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                new belvalio.MainContent(), TabIndexStrategy.DEFAULT);
    }

    @Test
    void aNewPageTakesItsPlaceByTitleWhileTheOptionIsOn() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] titles = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
            try {
                // as the option's check box applies it
                context.getSettings().getUiSettings().setInsertPagesSorted(true);
                // Zeta is added before Alpha, so the result "Alpha,Zeta" can only come from the
                // setting.
                addPage(context, "Zeta");
                addPage(context, "Alpha");
                titles[0] = titles(AppContext.getMainFrame());
                context.getSettings().getUiSettings().setInsertPagesSorted(false);
                // With the setting off, Beta lands after Zeta even though by title it sorts
                // between the two.
                addPage(context, "Beta");
                titles[1] = titles(AppContext.getMainFrame());
            } finally {
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("Alpha,Zeta", titles[0]);
        assertEquals("Alpha,Zeta,Beta", titles[1]);
    }

    /**
     * Joins tab titles in tab order with commas, with no comma before the first.
     */
    private static String titles(TradingTab tab) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tab.getTabList().size(); i++)
            sb.append(i == 0 ? "" : ",").append(tab.getTabList().get(i).getTitle());
        return sb.toString();
    }
}
