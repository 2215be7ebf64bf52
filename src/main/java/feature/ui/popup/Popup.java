package feature.ui.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A panel shown over a window's content, on its popup layer, at an offset from an anchor
 * component of that window. showPopup shows it, hidePopup takes it away again.
 */
public class Popup {
    private final RootPaneContainer window;
    private final Component anchor;
    private final JComponent content;
    private final Point offset;

    public Popup(RootPaneContainer window, Component anchor, JComponent content, Point offset) {
        this.window = window;
        this.anchor = anchor;
        this.content = content;
        this.offset = offset;
    }

    public void showPopup() {
        JLayeredPane layers = window.getLayeredPane();
        Point at = SwingUtilities.convertPoint(anchor, offset, layers);
        Dimension size = content.getPreferredSize();
        content.setBounds(at.x, at.y, size.width, size.height);
        layers.add(content, JLayeredPane.POPUP_LAYER);
        layers.revalidate();
        layers.repaint();
    }

    public void hidePopup() {
        JLayeredPane layers = window.getLayeredPane();
        if (content.getParent() == layers) {
            layers.remove(content);
            layers.repaint();
        }
    }

    /**
     * After the delay (milliseconds), lays a showing popup out again at its anchor with the
     * content's current preferred size. A popup that is not showing is left alone.
     */
    public void scheduleUpdate(int delay) {
        Timer timer = new Timer(delay, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JLayeredPane layers = window.getLayeredPane();
                if (content.getParent() != layers) {
                    return;
                }
                Point at = SwingUtilities.convertPoint(anchor, offset, layers);
                Dimension size = content.getPreferredSize();
                content.setBounds(at.x, at.y, size.width, size.height);
                layers.revalidate();
                layers.repaint();
            }
        });
        timer.setRepeats(false);
        timer.start();
    }
}
