/*
 * Paints a panel bearing a GroupedBorder so its edge buttons get placed, then feeds synthetic
 * clicks to the panel's mouse listeners and counts how often the action runs. One test uses a
 * plain Swing Action, the other a TraderAction wrapped in a LogicChangeListener component,
 * covering both create overloads.
 */
package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import jtoolbar.LogicChangeListener;

import trader.action.TraderAction;

/**
 * The actions of a grouped border sit on its top edge and run when clicked there.
 */
class GroupedBorderTest {
    /**
     * Calls each mouse listener of the panel directly with a single click at x, y, without going
     * through the event queue.
     */
    private static void click(JPanel panel, int x, int y) {
        MouseEvent e = new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false);
        for (java.awt.event.MouseListener l : panel.getMouseListeners())
            l.mouseClicked(e);
    }

    @Test
    void aClickOnTheEdgeRunsTheActionUnderItOnlyWhileEnabled() throws Exception {
        int[] runs = new int[1];
        Action action = new AbstractAction("Go") {
            public void actionPerformed(ActionEvent e) {
                runs[0]++;
            }
        };
        GroupedBorder border = GroupedBorder.create(new Action[] { action }, true, false);
        JPanel panel = new JPanel();
        panel.setSize(200, 100);
        panel.setBorder(border);
        Insets insets = border.getBorderInsets(panel);
        assertTrue(insets.top > 0);
        // painting places the action's button at the right end of the top edge
        javax.swing.SwingUtilities.invokeAndWait(() -> panel.paint(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics()));

        // Five pixels in from the 200-wide panel's right edge, less the border's padding, and
        // halfway down the top inset lands on the action's button.
        click(panel, 195 - border.getPadding(), insets.top / 2);
        assertEquals(1, runs[0]);
        // A click in the body below the top edge runs nothing.
        click(panel, 10, 50);
        assertEquals(1, runs[0]);

        // Once the border is disabled, the same click on the button is ignored.
        border.setEnabled(false);
        click(panel, 195 - border.getPadding(), insets.top / 2);
        assertEquals(1, runs[0]);
    }

    @Test
    void aClickOnAToolbarButtonOfTheEdgeRunsItsAction() throws Exception {
        jclient.AppContextTest.freshContext(); // the program's session, whose hotkey mode a trader action reads
        int[] runs = new int[1];
        TraderAction action = new TraderAction("Expand") {
            public void perform(ActionEvent e) {
                runs[0]++;
            }
        };
        // The Component overload takes ready-made toolbar components; the click must reach the
        // action wrapped inside the LogicChangeListener.
        GroupedBorder border = GroupedBorder.create(new Component[] { new LogicChangeListener(action, null, null) }, true, false);
        JPanel panel = new JPanel();
        panel.setSize(200, 100);
        panel.setBorder(border);
        javax.swing.SwingUtilities.invokeAndWait(() -> panel.paint(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics()));

        click(panel, 195 - border.getPadding(), border.getBorderInsets(panel).top / 2);
        assertEquals(1, runs[0]);
    }
}
