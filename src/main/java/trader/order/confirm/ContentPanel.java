package trader.order.confirm;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/** The panel that holds the rows of a confirmation section. */
public class ContentPanel extends JPanel {
    public ContentPanel(LayoutManager layout) {
        super(layout);
    }
}
