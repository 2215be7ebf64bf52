/*
 * Wraps a counting MouseMotionAdapter in a DragAdapter on a bare JPanel and checks which synthetic
 * button-1 drags the adapter passes on, both before and after a release.
 */
package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** After a drag ends, a new press with a small shake is not passed on as a drag. */
class DragThresholdTest {

    private static void mouse(JPanel panel, int id, int x) {
        panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, 10, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void aShakeAfterAFinishedDragIsNoDrag() {
        // A one-slot array is used because the anonymous listener can only change state it reaches
        // through a final reference.
        final int[] drags = new int[1];
        JPanel panel = new JPanel();
        panel.addMouseMotionListener(new DragAdapter(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
                drags[0]++;
            }
        }));
        mouse(panel, MouseEvent.MOUSE_PRESSED, 10);
        mouse(panel, MouseEvent.MOUSE_DRAGGED, 10);
        mouse(panel, MouseEvent.MOUSE_DRAGGED, 60);
        mouse(panel, MouseEvent.MOUSE_RELEASED, 60);
        assertEquals(1, drags[0]);
        // A fresh press follows the release, so a one-pixel move must not count as a drag.
        mouse(panel, MouseEvent.MOUSE_PRESSED, 10);
        mouse(panel, MouseEvent.MOUSE_DRAGGED, 11);
        assertEquals(1, drags[0], "the shake was passed on as a drag");
    }
}
