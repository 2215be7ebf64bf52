/*
 * Creates a quote matrix window under a custom look and feel, then opens that window's settings
 * page through the action the Windows node builds for it. It types a title into the page's first
 * text field and presses Apply, then reads the tab's title. The work runs on the event dispatch
 * thread and stores its results in an array. The earlier look and feel is set back before the
 * assertions read that array, so a failed check leaves it unchanged.
 */
package feature.configure.plugins.custom.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.quotematrix.QuoteMatrixWindowFactory;
import trader.tab.TradingTab;

/**
 * A quote matrix window's Settings item opens its page under Quote_Matrix > Windows: the page shows
 * the window's title field, and a title typed there renames the window's tab at Apply.
 */
class QuoteMatrixRenamePageTest {

    private static Component find(Container c, Class type, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            // With text null, the first component of the type matches; with text given, the match
            // is cast to AbstractButton to compare its label.
            if (type.isInstance(children[i])
                    && (text == null || text.equals(((AbstractButton) children[i]).getText())))
                return children[i];
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    void aTitleTypedOnTheWindowsPageRenamesTheQuoteMatrixOnApply() throws Exception {
        LookAndFeel before = UIManager.getLookAndFeel();
        // The look and feel is set before any window is built, so every component created below
        // takes it.
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                TradingTab window = new QuoteMatrixWindowFactory().createWindow();
                ConfigurationManager manager = context.getConfigurationManager();
                // resolveKey turns the short key into the path that findNodeByPath looks up.
                WindowsPlugin node = (WindowsPlugin) manager.findNodeByPath(manager.resolveKey("Windows"));
                // Child 0 of the node is its header, as WindowsPluginTest checks, so child 1 is
                // the page of the only open window.
                ConfiguredPanelPlugin page = (ConfiguredPanelPlugin) node.getChildAt(1);
                // The window is the event's source, so the action acts on this window's page.
                WindowsPlugin.createWindowAction(ConfiguredPanelPlugin.getTab(page)).perform(new ActionEvent(window, 0, ""));
                // The first text field found depth first in the panel holder is taken as the title
                // field.
                JTextField field = (JTextField) find(manager.getPanelHolder(), JTextField.class, null);
                // Recording whether a field was found lets the assertion report a missing field
                // with its message instead of failing on the dispatch thread.
                seen[0] = Boolean.valueOf(field != null);
                // Without a field nothing is typed or applied, but the title is still read so both
                // results are set.
                if (field != null) {
                    field.setText("Mine");
                    ((AbstractButton) find(manager.getPanelHolder(), AbstractButton.class, "Apply")).doClick();
                }
                seen[1] = ConfiguredPanelPlugin.getTab(page).getTitle();
                // The configuration frame may never have opened, so it is disposed only when
                // present.
                if (manager.getFrame() != null) manager.getFrame().dispose();
                window.dispose();
            }
        });
        UIManager.setLookAndFeel(before);
        assertTrue(((Boolean) seen[0]).booleanValue(), "the window's page shows its title field");
        assertEquals("Mine", seen[1]);
    }
}
