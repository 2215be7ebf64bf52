package trader.order.confirm;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/** Panels that hold one label or value of a summary row. */
public class PanelFactory {
    public static JPanel createPanel() {
        return new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    }
}
