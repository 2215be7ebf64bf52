/*
 * Checks that unticking a box on one page and pressing Apply sticks, even when another page
 * showing the same general settings was opened first. On the event dispatch thread, the test opens
 * the Trading_Tools copy of the page and then switches the tree to the top-level copy. It records
 * the setting before and after clicking the box and Apply, and disposes every window. Two
 * recursive searches walk the component tree depth first: one matches a button by type and text,
 * the other takes the first component of a type.
 */
package feature.configure.panels.generic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;
import feature.ui.MenuEntry;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

/**
 * Apply writes the rows the user changed: a page seen before, whose rows still show the values as
 * they were loaded, writes none of them back over what was applied since.
 */
class UntouchedRowsTest {

    private static Component find(Container c, Class type, String text) {
        for (Component child : c.getComponents()) {
            // Any component matching the type is cast to AbstractButton to read its text, so
            // callers must pass AbstractButton or a subclass.
            if (type.isInstance(child) && text.equals(((AbstractButton) child).getText()))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** General settings show on two pages: the top-level GeneralSettings and Trading_Tools > GeneralSettings. */
    @Test
    void aBoxAppliedOnOnePageIsNotUndoneByTheOtherPageSeenBefore() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The lambda writes its readings into this array, and the assertions run afterwards on the
        // test thread, so a failure shows its message rather than coming back wrapped from
        // invokeAndWait.
        final boolean[] seen = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // Opening the Trading_Tools copy first makes it the page seen before, whose rows
                // keep the value as loaded.
                manager.openFrame("Configuration#Trading_Tools#GeneralSettings#GeneralSettings", AppContext.getMainFrame());
                JTree tree = (JTree) find(manager.getFrame(), JTree.class);
                // Selecting the top-level copy in the tree makes it the current panel, which the
                // click below reaches.
                tree.setSelectionPath(MenuEntry.pathTo(manager.findNodeByPath("Configuration#GeneralSettings")));
                seen[0] = context.getSettings().getUiSettings().getSortTablesOnHeaderClick();
                ((AbstractButton) find(manager.getPanelHolder().getCurrentPanel(), AbstractButton.class, "Sort_tables_by_clicking_column_headers")).doClick();
                ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Apply")).doClick();
                seen[1] = context.getSettings().getUiSettings().getSortTablesOnHeaderClick();
            } finally {
                // Disposing in finally runs even when a lookup returns null and the cast or click
                // fails, so later tests see no leftover frames.
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
        // The box must start ticked; otherwise the click would tick it and the next check would
        // prove nothing.
        assertTrue(seen[0]);
        // False here means the earlier page, still holding true, did not write that value back at
        // Apply.
        assertFalse(seen[1], "unticked and applied: tables no longer sort on a header click");
    }

    /**
     * Returns the first match in depth-first order, so for JTree it finds the frame's first tree.
     */
    private static Component find(Container c, Class type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
