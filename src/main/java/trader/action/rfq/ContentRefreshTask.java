package trader.action.rfq;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The RFQ dialog's content column: its sections stacked, each on the left edge.
 */
public class ContentRefreshTask extends JPanel {

    public ContentRefreshTask(LayoutManager layout) {
        super(layout);
    }

    /** Adds the section against the left edge, so sections of different widths line up in a vertical box. */
    public void addComponent(JComponent section) {
        section.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(section);
    }
}
