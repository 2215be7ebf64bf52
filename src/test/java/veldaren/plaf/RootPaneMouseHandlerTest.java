/*
 * Installs JtsLookAndFeel so that a new JFrame's root pane gets a JtsRootPaneUI, then drives a
 * RootPaneMouseHandler with a right-button press, drag and release and checks the UI's dragging
 * flag. A second test swaps the UI for BasicRootPaneUI and checks that no RootPaneMouseHandler
 * stays among the frame's mouse listeners.
 */
package veldaren.plaf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicRootPaneUI;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

/** Moving and resizing a window by its frame: a drag ends on release, and a replaced UI leaves no handler behind. */
class RootPaneMouseHandlerTest {

    @Test
    void rightButtonDragEndsOnRelease() throws Exception {
        // The look and feel is put back in the finally block so that other tests keep theirs.
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final JFrame[] frame = new JFrame[1];
        try {
            SwingUtilities.invokeAndWait(() -> frame[0] = new JFrame());
            SwingUtilities.invokeAndWait(() -> {
                JFrame f = frame[0];
                f.setSize(300, 200);
                // The cast holds only because JtsLookAndFeel was installed before the frame was
                // made.
                JtsRootPaneUI ui = (JtsRootPaneUI) f.getRootPane().getUI();
                RootPaneMouseHandler handler = new RootPaneMouseHandler(ui);
                handler.mousePressed(new MouseEvent(f, MouseEvent.MOUSE_PRESSED, 0,
                        MouseEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3));
                // This is a move of 10 pixels each way with button 3 still held, as the modifiers
                // show.
                handler.mouseDragged(new MouseEvent(f, MouseEvent.MOUSE_DRAGGED, 0,
                        MouseEvent.BUTTON3_DOWN_MASK, 60, 60, 0, false, MouseEvent.NOBUTTON));
                assertTrue(ui.isDragging());
                // The release carries no button-down modifiers, so the drag must end here.
                handler.mouseReleased(new MouseEvent(f, MouseEvent.MOUSE_RELEASED, 0, 0,
                        60, 60, 1, true, MouseEvent.BUTTON3));
                assertFalse(ui.isDragging());
                assertTrue(f.getContentPane().isVisible());
            });
        } finally {
            UIManager.setLookAndFeel(before);
        }
    }

    @Test
    void theReplacedUiLeavesNoMouseHandlerOnTheWindow() throws Exception {
        final boolean[] left = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            // This test sets the UIs directly, without changing the look and feel.
            frame.getRootPane().setUI(new JtsRootPaneUI());
            frame.getRootPane().setUI(new BasicRootPaneUI());
            for (MouseListener l : frame.getMouseListeners())
                left[0] |= l instanceof RootPaneMouseHandler;
            frame.dispose();
        });
        assertFalse(left[0]);
    }
}
