package norveza.columns.renders;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** The component a ladder column shows in its header; the header hands it the releases and drags over it. */
public class ClickTraderColumnRenderer extends JLabel {
    public void released(MouseEvent e) {
        dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, this));
    }

    public void dragged(MouseEvent e) {
        dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, this));
    }
}
