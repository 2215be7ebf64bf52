package talrenex;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The panel of the trades table; tickets that its row menu opens show over its window. */
public class OrderPanel extends JPanel {
    public OrderPanel() {
        super(new BorderLayout());
    }
}
