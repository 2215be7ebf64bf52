package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

/**
 * The subscribe tooltip of a table: a window with the message and a link; the link runs the
 * listener with its target, and the window closes by itself, giving ordinary tooltips back.
 */
class HyperLinkTooltipTest {

    static void findPanes(Container c, List panes) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextPane) panes.add(child);
            if (child instanceof Container) findPanes((Container) child, panes);
        }
    }

    @Test
    void linkRunsTheListenerAndTheWindowClosesByItself() throws Exception {
        final JPanel comp = new JPanel();
        final List commands = new ArrayList();
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].getContentPane().add(comp);
            frame[0].setBounds(10, 10, 200, 100);
            frame[0].setVisible(true);
            MouseEvent evt = new MouseEvent(comp, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false);
            HyperLinkTooltip.show(evt, "Market data needs a subscription", "Subscribe",
                    e -> commands.add(e.getActionCommand()));
        });
        final JWindow[] win = new JWindow[1];
        final List panes = new ArrayList();
        SwingUtilities.invokeAndWait(() -> {
            win[0] = (JWindow) comp.getClientProperty("HYPER_LINK_DIALOG");
            findPanes(win[0].getContentPane(), panes);
        });
        assertNotNull(win[0]);
        assertTrue(win[0].isVisible());
        assertFalse(ToolTipManager.sharedInstance().isEnabled());
        assertEquals(2, panes.size());

        // the second pane is the link
        final JTextPane link = (JTextPane) panes.get(1);
        SwingUtilities.invokeAndWait(() -> link.fireHyperlinkUpdate(
                new HyperlinkEvent(link, HyperlinkEvent.EventType.ACTIVATED, null, "Subscribe")));
        assertEquals(List.of("Subscribe"), commands);

        // the hide task runs on a timer thread 500 ms after the show: wait for it, up to a slow machine's deadline
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (win[0].isDisplayable() || !ToolTipManager.sharedInstance().isEnabled());)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(win[0].isDisplayable());
        assertTrue(ToolTipManager.sharedInstance().isEnabled());
        SwingUtilities.invokeAndWait(() -> frame[0].dispose());
    }
}
