package feature.mdbuttons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Hands the mouse events of a button on to the panel that holds it, so the panel's own listeners
 * (hover, selection of the row below) still hear them.
 */
public class PanelMouseAdapter extends MouseAdapter {
    private final JPanel panel;

    PanelMouseAdapter(JPanel panel) {
        this.panel = panel;
    }

    private void forward(MouseEvent e) {
        panel.dispatchEvent(SwingUtilities.convertMouseEvent((Component) e.getSource(), e, panel));
    }

    public void mouseClicked(MouseEvent e) {
        forward(e);
    }

    public void mousePressed(MouseEvent e) {
        forward(e);
    }

    public void mouseReleased(MouseEvent e) {
        forward(e);
    }

    public void mouseEntered(MouseEvent e) {
        forward(e);
    }

    public void mouseExited(MouseEvent e) {
        forward(e);
    }
}
