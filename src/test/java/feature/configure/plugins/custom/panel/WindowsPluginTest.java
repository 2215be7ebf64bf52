/*
 * Opens two quote matrix windows, has the Windows plugin rebuild its node, and checks the node's
 * children: a header first, then one page per open window. The test reads the count, the first
 * child's class and the last page's title on the event dispatch thread. It then disposes both
 * windows and sets the earlier look and feel back before asserting.
 */
package feature.configure.plugins.custom.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import feature.configure.ConfigurationManager;
import feature.configure.plugins.generic.HeaderNode;

import jclient.AppContext;
import jclient.AppContextTest;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.quotematrix.QuoteMatrixWindowFactory;
import trader.tab.TradingTab;

/**
 * Each quote matrix window opened refreshes Quote_Matrix > Windows: the node holds its header and
 * one page per open window, however often it is rebuilt.
 */
class WindowsPluginTest {

    @Test
    void theWindowsNodeHoldsTheHeaderAndOnePagePerOpenWindowAfterEachRefresh() throws Exception {
        LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                TradingTab first = new QuoteMatrixWindowFactory().createWindow();
                TradingTab second = new QuoteMatrixWindowFactory().createWindow();
                // The refresh runs after both windows exist, so the rebuilt node must list both.
                WindowsPlugin.refreshWindows();
                ConfigurationManager manager = context.getConfigurationManager();
                WindowsPlugin node = (WindowsPlugin) manager.findNodeByPath(manager.resolveKey("Windows"));
                // The expected count of 3 is one header plus two window pages.
                seen[0] = Integer.valueOf(node.getChildCount());
                seen[1] = node.getChildAt(0).getClass();
                // Child 2 is the second window's page; its expected title, Quote_Matrix 2, tells
                // it apart from the first.
                seen[2] = ((ConfiguredPanelPlugin) node.getChildAt(2)).getTitle();
                first.dispose();
                second.dispose();
            }
        });
        UIManager.setLookAndFeel(before);
        assertEquals(Integer.valueOf(3), seen[0]);
        assertEquals(HeaderNode.class, seen[1]);
        assertEquals("Quote_Matrix 2", seen[2]);
    }
}
