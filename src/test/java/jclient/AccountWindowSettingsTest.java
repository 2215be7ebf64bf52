/*
 * Starts a fresh session and records, on the event thread, whether it shows the account window
 * with account summaries. It looks up the Summary_Columns and PRIMARY_PORTFOLIO_SECTION
 * configuration nodes under AccountWindow, along with the portfolio node's panel. The four results
 * come out in an Object array and are asserted on the test thread, each with a message naming what
 * was missing.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;


import org.junit.jupiter.api.Test;

/**
 * Settings shows the account window's pages while the session offers the account window (the
 * Accounts feature), and the portfolio section's column page builds from the offered order columns.
 */
class AccountWindowSettingsTest {

    @Test
    void settingsShowsTheAccountWindowPagesOfTheSession() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                seen[0] = Boolean.valueOf(context.showsAccountWindow() && context.hasAccountSummaries());
                ConfigurationManager manager = context.getConfigurationManager();
                seen[1] = manager.findNodeByKeys("AccountWindow", "Summary_Columns");
                seen[2] = manager.findNodeByKeys("AccountWindow", "PRIMARY_PORTFOLIO_SECTION");
                // The panel is fetched only when the node was found, so a missing node fails on
                // its own assertion rather than a NullPointerException here.
                seen[3] = seen[2] == null ? null : ((feature.configure.plugins.generic.GenericConfigNode) seen[2]).getPanel();
            }
        });
        assertTrue(((Boolean) seen[0]).booleanValue());
        assertNotNull(seen[1], "summary columns page");
        assertNotNull(seen[2], "portfolio section page");
        assertNotNull(seen[3], "portfolio section's column panel");
    }
}
